/*
 * Fills an OnboardingActivity's injected fields: the snack bar through the base activity's
 * injector and viewModelFactory directly. Each is fetched from its provider on every injectMembers
 * call.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseActivity_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingActivity_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingActivity_MembersInjector(snackBarProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The inherited base-activity field is filled first, then the activity's own.
    BaseActivity_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires viewModelFactory to be visible from this package.
   */
  public static void injectViewModelFactory(
      OnboardingActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
