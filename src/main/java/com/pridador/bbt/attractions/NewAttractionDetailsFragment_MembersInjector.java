/*
 * Fills four package-visible fields of NewAttractionDetailsFragment for Dagger. The fields are a
 * view model factory, two DAOs and a tracking helper. injectMembers resolves each provider and
 * calls a static per-field method. Other code can also call those static methods directly to set a
 * single field.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAttractionDetailsFragment_MembersInjector implements MembersInjector<NewAttractionDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactory;

  private final Provider<OnboardDao> onboardDao;

  private final Provider<AttractionDao> attractionDao;

  private final Provider<TrackingHelper> trackingHelper;

  public NewAttractionDetailsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactory,
      Provider<OnboardDao> onboardDao, Provider<AttractionDao> attractionDao,
      Provider<TrackingHelper> trackingHelper) {
    this.viewModelFactory = viewModelFactory;
    this.onboardDao = onboardDao;
    this.attractionDao = attractionDao;
    this.trackingHelper = trackingHelper;
  }

  public static MembersInjector<NewAttractionDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactory, Provider<OnboardDao> onboardDao,
      Provider<AttractionDao> attractionDao, Provider<TrackingHelper> trackingHelper) {
    return new NewAttractionDetailsFragment_MembersInjector(viewModelFactory, onboardDao, attractionDao, trackingHelper);
  }

  @Override
  public void injectMembers(NewAttractionDetailsFragment instance) {
    // Fields are set in this order: viewModelFactory, onboardDao, attractionDao, trackingHelper.
    // Each provider is queried anew for every injected fragment.
    injectViewModelFactory(instance, viewModelFactory.get());
    injectOnboardDao(instance, onboardDao.get());
    injectAttractionDao(instance, attractionDao.get());
    injectTrackingHelper(instance, trackingHelper.get());
  }

  /**
   * Each static injector assigns the field directly, so the fragment's fields must stay visible to
   * this package.
   */
  public static void injectAttractionDao(NewAttractionDetailsFragment instance,
      AttractionDao attractionDao) {
    instance.attractionDao = attractionDao;
  }

  public static void injectOnboardDao(NewAttractionDetailsFragment instance,
      OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectTrackingHelper(NewAttractionDetailsFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectViewModelFactory(NewAttractionDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
