/*
 * Sets every injected field of an OnboardingHaveTicketFragmentFlow from five providers, kept by
 * create and the constructor. injectMembers works from the top class down. It sets the snack bar
 * through the BaseFragment injector, then the tag helper, attractions repo and onboard repo
 * through the OnBoardingCompleteFragment injector, then this class's view-model factory and
 * onboard repo. The onboard repo provider is asked twice: once for the field set by the parent
 * injector and once for the onboardRepo field this class declares. The two values are the same
 * object only if the provider hands out a shared instance.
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

public final class OnboardingHaveTicketFragmentFlow_MembersInjector
    implements MembersInjector<OnboardingHaveTicketFragmentFlow> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<UATags> uaTagsProvider;

  private final Provider<AttractionsRepo> attractionsRepoProvider;

  private final Provider<OnboardRepo> onboardRepoProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingHaveTicketFragmentFlow_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<UATags> uaTagsProvider, Provider<AttractionsRepo> attractionsRepoProvider,
      Provider<OnboardRepo> onboardRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.uaTagsProvider = uaTagsProvider;
    this.attractionsRepoProvider = attractionsRepoProvider;
    this.onboardRepoProvider = onboardRepoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingHaveTicketFragmentFlow> create(
      Provider<OurSnackBar> snackBarProvider, Provider<UATags> uaTagsProvider,
      Provider<AttractionsRepo> attractionsRepoProvider, Provider<OnboardRepo> onboardRepoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingHaveTicketFragmentFlow_MembersInjector(snackBarProvider, uaTagsProvider,
        attractionsRepoProvider, onboardRepoProvider, viewModelFactoryProvider);
  }

  /**
   * The parent injectors' static methods are reused here so parent fields are set the same way as
   * for any other subclass.
   */
  @Override
  public void injectMembers(OnboardingHaveTicketFragmentFlow instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectUATagsHelper(instance, uaTagsProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectAttractionsRepo(instance, attractionsRepoProvider.get());
    OnBoardingCompleteFragment_MembersInjector.injectOnboardRepo(instance, onboardRepoProvider.get());
    // Must be set before onCreateView, which calls observeViewModel and passes this factory to
    // ViewModelProviders.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOnboardRepo(instance, onboardRepoProvider.get());
  }

  /**
   * Static so other injectors can reuse it. It assigns the package-visible field directly.
   */
  public static void injectViewModelFactory(OnboardingHaveTicketFragmentFlow instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets the field the page-change listener checks for null before changing swipe limits.
   */
  public static void injectOnboardRepo(OnboardingHaveTicketFragmentFlow instance,
      OnboardRepo onboardRepo) {
    instance.onboardRepo = onboardRepo;
  }
}
