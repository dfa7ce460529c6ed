/*
 * Fills the injected fields of an interests screen from two providers. injectMembers asks each
 * provider for a value on every call. It sets the snack bar through the base fragment's injector
 * and then sets the view model factory.
 */
package com.pridador.bbt.onboarding.attractions;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingInterestsScreen_MembersInjector implements MembersInjector<OnboardingInterestsScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingInterestsScreen_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingInterestsScreen> create(
      Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingInterestsScreen_MembersInjector(snackBarProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingInterestsScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnboardingInterestsScreen instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly, which works because viewModelFactory is package-private and this
    // class sits in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
