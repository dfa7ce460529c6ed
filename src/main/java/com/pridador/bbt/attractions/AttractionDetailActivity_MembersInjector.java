/*
 * Fills the injectable fields of an AttractionDetailActivity from six providers. create builds the
 * injector, and injectMembers calls get() on each provider once per activity, handing each value
 * to a static setter that writes straight into the activity's package-visible field. The push
 * connector goes through XPActivity_MembersInjector's static setter instead of one in this class.
 * The setters can also be called alone to set a single field without touching the others.
 */
package com.pridador.bbt.attractions;

import android.content.res.Resources;

import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;
import com.pridador.bbt.util.RecommendedAttractionsSorter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttractionDetailActivity_MembersInjector
    implements MembersInjector<AttractionDetailActivity> {
  /**
   * Each provider is held for the injector's lifetime but queried anew on every injectMembers
   * call, so whether two activities share an instance depends on that provider's own scoping.
   */
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<RecommendedAttractionsSorter> attractionsSorterProvider;

  private final Provider<Resources> resProvider;

  private final Provider<HubDao> hubDaoProvider;

  private final Provider<AttractionHelper> attractionHelperProvider;

  public AttractionDetailActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<RecommendedAttractionsSorter> attractionsSorterProvider, Provider<Resources> resProvider, Provider<HubDao> hubDaoProvider, Provider<AttractionHelper> attractionHelperProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.attractionsSorterProvider = attractionsSorterProvider;
    this.resProvider = resProvider;
    this.hubDaoProvider = hubDaoProvider;
    this.attractionHelperProvider = attractionHelperProvider;
  }

  /**
   * Same as calling the constructor; the arguments are stored unchanged.
   */
  public static MembersInjector<AttractionDetailActivity> create(Provider<PushConnectorProvider> pushConnectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<RecommendedAttractionsSorter> attractionsSorterProvider, Provider<Resources> resProvider, Provider<HubDao> hubDaoProvider, Provider<AttractionHelper> attractionHelperProvider) {
    return new AttractionDetailActivity_MembersInjector(pushConnectorProvider, viewModelFactoryProvider, attractionsSorterProvider, resProvider, hubDaoProvider, attractionHelperProvider);
  }

  @Override
  public void injectMembers(AttractionDetailActivity instance) {
    // Fields are written in this order, and a provider that throws leaves every later field unset.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Despite its name, this setter writes the attractionsSorter field; no provider is stored on
    // the activity.
    injectAttractionsProvider(instance, attractionsSorterProvider.get());
    // The activity's field for this value is named resources, not res.
    injectRes(instance, resProvider.get());
    injectHubDao(instance, hubDaoProvider.get());
    injectAttractionHelper(instance, attractionHelperProvider.get());
  }

  public static void injectViewModelFactory(AttractionDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAttractionsProvider(AttractionDetailActivity instance,
      RecommendedAttractionsSorter attractionsSorter) {
    instance.attractionsSorter = attractionsSorter;
  }

  public static void injectRes(AttractionDetailActivity instance, Resources res) {
    instance.resources = res;
  }

  public static void injectHubDao(AttractionDetailActivity instance, HubDao hubDao) {
    instance.hubDao = hubDao;
  }

  public static void injectAttractionHelper(AttractionDetailActivity instance,
      AttractionHelper attractionHelper) {
    instance.attractionHelper = attractionHelper;
  }
}
