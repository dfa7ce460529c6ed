/*
 * Fills the injected fields of an OnboardingBenefitsScreen. create wraps the snack bar and
 * view-model factory providers, and each injectMembers call asks both providers for a value. The
 * snack bar goes through the BaseFragment injector, and the factory through
 * injectViewModelFactory.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingBenefitsScreen_MembersInjector
    implements MembersInjector<OnboardingBenefitsScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingBenefitsScreen_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingBenefitsScreen> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingBenefitsScreen_MembersInjector(snackBarProvider, viewModelFactoryProvider);
  }

  /**
   * Parent-class fields are set first, then this class's own field.
   */
  @Override
  public void injectMembers(OnboardingBenefitsScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and package-level so other injectors can reuse it. It writes the fragment's
   * package-visible field directly.
   */
  public static void injectViewModelFactory(OnboardingBenefitsScreen instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
