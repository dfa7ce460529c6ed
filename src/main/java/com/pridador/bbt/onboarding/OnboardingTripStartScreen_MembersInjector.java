/*
 * Fills the trip-start fragment's injected fields from two providers. The snack bar is set through
 * the base fragment's injector and the view model factory is set here. Each injectMembers call
 * fetches a value from both providers, and it has to run before the fragment uses the factory in
 * observeViewModel.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTripStartScreen_MembersInjector implements MembersInjector<OnboardingTripStartScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingTripStartScreen_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingTripStartScreen> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingTripStartScreen_MembersInjector(snackBarProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingTripStartScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so other injection code can set this one field alone. It assigns the fragment's
   * package-private field directly, which is why that field cannot be private.
   */
  public static void injectViewModelFactory(OnboardingTripStartScreen instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
