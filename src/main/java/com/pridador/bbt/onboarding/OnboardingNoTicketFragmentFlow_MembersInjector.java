/*
 * Supplies the dependencies of OnboardingNoTicketFragmentFlow. It holds one Provider per injected
 * dependency, and injectMembers takes a value from each and writes it into the fragment. Members
 * declared by BaseFragment and OnBoardingCompleteFragment are set through those classes'
 * injectors, and the fragment's own viewModelFactory is set last by the static
 * injectViewModelFactory.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.repository.repos.AttractionsRepo;
import com.pridador.bbt.repository.repos.OnboardRepo;
import com.pridador.bbt.urban.tags.UATags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingNoTicketFragmentFlow_MembersInjector
    implements MembersInjector<OnboardingNoTicketFragmentFlow> {
  private final Provider<OurSnackBar> snackBarProvider;
  private final Provider<UATags> uaTagsProvider;
  private final Provider<AttractionsRepo> attractionsRepoProvider;
  private final Provider<OnboardRepo> onboardRepoProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingNoTicketFragmentFlow_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<UATags> uaTagsProvider,
      Provider<AttractionsRepo> attractionsRepoProvider,
      Provider<OnboardRepo> onboardRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.uaTagsProvider = uaTagsProvider;
    this.attractionsRepoProvider = attractionsRepoProvider;
    this.onboardRepoProvider = onboardRepoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that builds the injector from the same five providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<OnboardingNoTicketFragmentFlow> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<UATags> uaTagsProvider,
      Provider<AttractionsRepo> attractionsRepoProvider,
      Provider<OnboardRepo> onboardRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingNoTicketFragmentFlow_MembersInjector(
        snackBarProvider,
        uaTagsProvider,
        attractionsRepoProvider,
        onboardRepoProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingNoTicketFragmentFlow instance) {
    // Superclass members are filled first, from BaseFragment down to this class. Each get() asks
    // its Provider again, so whether instances are shared between fragments depends on how each
    // provider is scoped.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectUATagsHelper(instance, uaTagsProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectAttractionsRepo(
        instance, attractionsRepoProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectOnboardRepo(
        instance, onboardRepoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      OnboardingNoTicketFragmentFlow instance, ViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private for this class in the
    // same package to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
