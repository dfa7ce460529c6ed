/*
 * Fills the injected fields of ExploreMapActivity from four providers. The snack bar field
 * declared by the base activity is set through BaseActivity_MembersInjector, and the onboard
 * store, view model factory and tracking helper are written straight into the activity's fields.
 * The static inject methods can assign those fields because they have package access and both
 * classes sit in the same package. create and the constructor only store the providers; nothing is
 * fetched until injectMembers runs.
 */
package com.pridador.bbt.explore;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.support.BaseActivity_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreMapActivity_MembersInjector implements MembersInjector<ExploreMapActivity> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ExploreMapActivity_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.snackBarProvider = snackBarProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ExploreMapActivity> create(
      Provider<OurSnackBar> snackBarProvider, Provider<OnboardDao> onboardDaoProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ExploreMapActivity_MembersInjector(snackBarProvider, onboardDaoProvider, viewModelFactoryProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ExploreMapActivity instance) {
    // Base class fields are set first. Each call asks every provider again, so whether the
    // activity gets a shared or a fresh object depends on how each provider is bound.
    BaseActivity_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Sets one field on its own without needing the other providers.
   */
  public static void injectOnboardDao(ExploreMapActivity instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectViewModelFactory(ExploreMapActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingHelper(ExploreMapActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
