/*
 * Fills an OnboardingFlowFragment's three injected fields from their providers on each
 * injectMembers call. The snack bar goes through the base fragment's injector, the UATags helper
 * through OnBoardingCompleteFragment_MembersInjector's static setter, and viewModelFactory
 * directly.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.urban.tags.UATags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFlowFragment_MembersInjector implements MembersInjector<OnboardingFlowFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<UATags> uaTagsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingFlowFragment_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<UATags> uaTagsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.uaTagsProvider = uaTagsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingFlowFragment> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<UATags> uaTagsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingFlowFragment_MembersInjector(
        snackBarProvider, uaTagsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFlowFragment instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    // Reuses another injector's static setter, so the UATags field is the one
    // OnBoardingCompleteFragment_MembersInjector targets.
    OnBoardingCompleteFragment_MembersInjector.injectUATagsHelper(instance, uaTagsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires viewModelFactory to be visible from this package.
   */
  public static void injectViewModelFactory(
      OnboardingFlowFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
