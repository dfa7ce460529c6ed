/*
 * Builds AttractionViewModel instances for Dagger from seven providers. A Factory instance keeps
 * the providers and resolves all of them again on each get(). The static methods give other code
 * two more ways in: create() wraps the providers in a new factory, and newAttractionViewModel()
 * takes dependencies that are already resolved. All three paths pass the constructor arguments in
 * the same order. That order has to match AttractionViewModel's constructor.
 */
package com.pridador.bbt.attractions;

import android.content.res.Resources;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.user.inbox.AttractionSpecialOfferInbox;
import com.pridador.bbt.util.RecommendedAttractionsSorter;
import com.pridador.bbt.util.URLValidityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved objects. Each dependency is therefore looked up when a view
 * model is built, not when the factory is built.
 */
public final class AttractionViewModel_Factory implements Factory<AttractionViewModel> {
  private final Provider<Resources> resources;

  private final Provider<AttractionDao> attractionDao;

  private final Provider<TrackingHelper> trackingHelper;

  private final Provider<URLValidityChecker> urlValidityChecker;

  private final Provider<AttractionSpecialOfferInbox> specialOfferInbox;

  private final Provider<RecommendedAttractionsSorter> recommendedSorter;

  private final Provider<HubDao> hubDao;

  public AttractionViewModel_Factory(Provider<Resources> resources,
      Provider<AttractionDao> attractionDao, Provider<TrackingHelper> trackingHelper,
      Provider<URLValidityChecker> urlValidityChecker,
      Provider<AttractionSpecialOfferInbox> specialOfferInbox,
      Provider<RecommendedAttractionsSorter> recommendedSorter, Provider<HubDao> hubDao) {
    this.resources = resources;
    this.attractionDao = attractionDao;
    this.trackingHelper = trackingHelper;
    this.urlValidityChecker = urlValidityChecker;
    this.specialOfferInbox = specialOfferInbox;
    this.recommendedSorter = recommendedSorter;
    this.hubDao = hubDao;
  }

  @Override
  public AttractionViewModel get() {
    // Nothing is cached here. Every get() call builds a separate AttractionViewModel, and any
    // sharing of dependencies depends on how each provider is scoped.
    return provideInstance(resources, attractionDao, trackingHelper, urlValidityChecker,
        specialOfferInbox, recommendedSorter, hubDao);
  }

  /**
   * Java evaluates arguments left to right. So the providers are queried in parameter order,
   * resources first and hubDao last. Any side effect of a provider follows that order.
   */
  public static AttractionViewModel provideInstance(Provider<Resources> resources,
      Provider<AttractionDao> attractionDao, Provider<TrackingHelper> trackingHelper,
      Provider<URLValidityChecker> urlValidityChecker,
      Provider<AttractionSpecialOfferInbox> specialOfferInbox,
      Provider<RecommendedAttractionsSorter> recommendedSorter, Provider<HubDao> hubDao) {
    return new AttractionViewModel(resources.get(), attractionDao.get(), trackingHelper.get(),
        urlValidityChecker.get(), specialOfferInbox.get(), recommendedSorter.get(), hubDao.get());
  }

  /**
   * Stores the providers as given and does not query them. No dependency is resolved until get()
   * is called.
   */
  public static AttractionViewModel_Factory create(Provider<Resources> resources,
      Provider<AttractionDao> attractionDao, Provider<TrackingHelper> trackingHelper,
      Provider<URLValidityChecker> urlValidityChecker,
      Provider<AttractionSpecialOfferInbox> specialOfferInbox,
      Provider<RecommendedAttractionsSorter> recommendedSorter, Provider<HubDao> hubDao) {
    return new AttractionViewModel_Factory(resources, attractionDao, trackingHelper,
        urlValidityChecker, specialOfferInbox, recommendedSorter, hubDao);
  }

  /**
   * Skips the providers entirely, so callers that already hold the seven dependencies can build a
   * view model with them directly.
   */
  public static AttractionViewModel newAttractionViewModel(Resources resources,
      AttractionDao attractionDao, TrackingHelper trackingHelper,
      URLValidityChecker urlValidityChecker, AttractionSpecialOfferInbox specialOfferInbox,
      RecommendedAttractionsSorter recommendedSorter, HubDao hubDao) {
    return new AttractionViewModel(resources, attractionDao, trackingHelper, urlValidityChecker, specialOfferInbox, recommendedSorter, hubDao);
  }
}
