/*
 * Fills the three injected fields of a city selection fragment from their providers. injectMembers
 * asks each provider for a value on every call. It assigns the snack bar through the base
 * fragment's injector, then the view model factory and the tracking helper through the static
 * methods, which can also be called on their own.
 */
package com.pridador.bbt.onboarding.city;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSelectCityFragment_MembersInjector implements MembersInjector<OnboardingSelectCityFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public OnboardingSelectCityFragment_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<OnboardingSelectCityFragment> create(
      Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new OnboardingSelectCityFragment_MembersInjector(snackBarProvider, viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(OnboardingSelectCityFragment instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectViewModelFactory(OnboardingSelectCityFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field assignment, which relies on the fields being package-private in the same
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(OnboardingSelectCityFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
