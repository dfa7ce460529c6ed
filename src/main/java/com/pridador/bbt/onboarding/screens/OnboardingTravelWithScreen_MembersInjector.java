/*
 * Supplies the injected members of an OnboardingTravelWithScreen. The snack bar inherited from
 * BaseFragment is set through BaseFragment_MembersInjector, and viewModelFactory is assigned
 * directly. Both providers are kept from construction and are queried again on every injectMembers
 * call.
 */
package com.pridador.bbt.onboarding.screens;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTravelWithScreen_MembersInjector
    implements MembersInjector<OnboardingTravelWithScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingTravelWithScreen_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingTravelWithScreen> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingTravelWithScreen_MembersInjector(
        snackBarProvider, viewModelFactoryProvider);
  }

  /**
   * Both fields must be filled before observeViewModel uses viewModelFactory. Each get may return
   * a new object unless the provider's binding is scoped.
   */
  @Override
  public void injectMembers(OnboardingTravelWithScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This method is static and takes the target, so the field can be filled without an injector
   * instance. It writes the screen's package-visible field directly.
   */
  public static void injectViewModelFactory(
      OnboardingTravelWithScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
