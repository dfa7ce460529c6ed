/*
 * Sets the two injected fields of an OnboardingTripStartScreen from providers given at
 * construction. The snack bar declared on BaseFragment goes through BaseFragment_MembersInjector,
 * and the screen's viewModelFactory is written directly. Every injectMembers call reads both
 * providers again.
 */
package com.pridador.bbt.onboarding.screens;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTripStartScreen_MembersInjector
    implements MembersInjector<OnboardingTripStartScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingTripStartScreen_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingTripStartScreen> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingTripStartScreen_MembersInjector(
        snackBarProvider, viewModelFactoryProvider);
  }

  /**
   * viewModelFactory must be in place before observeViewModel builds the shared view model from
   * it.
   */
  @Override
  public void injectMembers(OnboardingTripStartScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This method is static and takes the screen as an argument, so the field can be set without
   * creating an injector. It relies on viewModelFactory being package-visible.
   */
  public static void injectViewModelFactory(
      OnboardingTripStartScreen instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
