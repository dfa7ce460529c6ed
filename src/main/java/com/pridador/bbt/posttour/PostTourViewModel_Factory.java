/*
 * Creates PostTourViewModel instances for Dagger from six providers, one per constructor argument.
 * get and provideInstance query every provider on each call, so each call yields a new view model.
 * create only wraps the providers, and newPostTourViewModel builds one from values already in
 * hand. The argument order must match the constructor: city DAO, onboard DAO, tracking helper,
 * engagement model, offer inbox, context.
 */
package com.pridador.bbt.posttour;

import android.content.Context;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.PostTourSpecialOfferInbox;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTourViewModel_Factory implements Factory<PostTourViewModel> {
  private final Provider<CityDao> cityDaoProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<UserEngagementModel> userEngagementModelProvider;

  private final Provider<PostTourSpecialOfferInbox> specialOfferInboxProvider;

  private final Provider<Context> contextProvider;

  public PostTourViewModel_Factory(Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<PostTourSpecialOfferInbox> specialOfferInboxProvider,
      Provider<Context> contextProvider) {
    this.cityDaoProvider = cityDaoProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.userEngagementModelProvider = userEngagementModelProvider;
    this.specialOfferInboxProvider = specialOfferInboxProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostTourViewModel get() {
    // Delegates to the static provideInstance, so other code can build an instance from providers
    // without a factory object.
    return provideInstance(cityDaoProvider, onboardDaoProvider, trackingHelperProvider, userEngagementModelProvider, specialOfferInboxProvider, contextProvider);
  }

  public static PostTourViewModel_Factory create(Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<PostTourSpecialOfferInbox> specialOfferInboxProvider,
      Provider<Context> contextProvider) {
    return new PostTourViewModel_Factory(cityDaoProvider, onboardDaoProvider, trackingHelperProvider, userEngagementModelProvider, specialOfferInboxProvider, contextProvider);
  }

  public static PostTourViewModel newPostTourViewModel(CityDao cityDao, OnboardDao onboardDao,
      TrackingHelper trackingHelper, UserEngagementModel userEngagementModel,
      PostTourSpecialOfferInbox specialOfferInbox, Context context) {
    // Performs no lookups; the caller must pass a non-null context, because the constructor calls
    // getApplicationContext on it right away.
    return new PostTourViewModel(cityDao, onboardDao, trackingHelper, userEngagementModel, specialOfferInbox, context);
  }

  public static PostTourViewModel provideInstance(Provider<CityDao> cityDaoProvider,
      Provider<OnboardDao> onboardDaoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<UserEngagementModel> userEngagementModelProvider,
      Provider<PostTourSpecialOfferInbox> specialOfferInboxProvider,
      Provider<Context> contextProvider) {
    // The constructor reads the application context from this Context to get the chat SDK
    // instance, so the context provider must not supply null.
    return new PostTourViewModel(cityDaoProvider.get(), onboardDaoProvider.get(), trackingHelperProvider.get(), userEngagementModelProvider.get(), specialOfferInboxProvider.get(), contextProvider.get());
  }
}
