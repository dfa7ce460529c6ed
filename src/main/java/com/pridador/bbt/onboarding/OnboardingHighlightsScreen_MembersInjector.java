/*
 * Fills the injected fields of an OnboardingHighlightsScreen from three providers held since
 * create or the constructor. injectMembers asks each provider for a value and sets the snack bar
 * through the BaseFragment injector. It then sets the view-model factory and city repo through
 * this class's own static methods.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.repository.repos.CityRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingHighlightsScreen_MembersInjector
    implements MembersInjector<OnboardingHighlightsScreen> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CityRepo> cityRepoProvider;

  public OnboardingHighlightsScreen_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<CityRepo> cityRepoProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cityRepoProvider = cityRepoProvider;
  }

  public static MembersInjector<OnboardingHighlightsScreen> create(
      Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CityRepo> cityRepoProvider) {
    return new OnboardingHighlightsScreen_MembersInjector(snackBarProvider, viewModelFactoryProvider,
        cityRepoProvider);
  }

  /**
   * Both fields must be set before the fragment's view is created. observeViewModel needs the
   * factory, and updateCityName reads the repo.
   */
  @Override
  public void injectMembers(OnboardingHighlightsScreen instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCityRepo(instance, cityRepoProvider.get());
  }

  public static void injectViewModelFactory(OnboardingHighlightsScreen instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment nulls this field in onDestroyView, so only a fresh injectMembers or a call here
   * restores it.
   */
  public static void injectCityRepo(OnboardingHighlightsScreen instance, CityRepo cityRepo) {
    instance.cityRepo = cityRepo;
  }
}
