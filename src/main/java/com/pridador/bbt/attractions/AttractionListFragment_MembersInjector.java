/*
 * Fills an AttractionListFragment's five injected fields from providers. create builds the
 * injector; injectMembers calls get() on each provider once per fragment and passes the value to a
 * static setter that writes the fragment's package-visible field. The setters can also be called
 * alone to set one field.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttractionListFragment_MembersInjector
    implements MembersInjector<AttractionListFragment> {
  /**
   * Each provider is queried again on every injectMembers call, so instance sharing between
   * fragments depends on the provider's scoping.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OnboardDao> onboardDaoProvider;

  private final Provider<AttractionHelper> attractionHelperProvider;

  /**
   * Supplies the fragment's adapter field, despite the m prefix in this name.
   */
  private final Provider<AttractionAdapter> mAdapterProvider;

  public AttractionListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<LocationHelper> locationHelperProvider, Provider<OnboardDao> onboardDaoProvider, Provider<AttractionHelper> attractionHelperProvider, Provider<AttractionAdapter> mAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.onboardDaoProvider = onboardDaoProvider;
    this.attractionHelperProvider = attractionHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AttractionListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<LocationHelper> locationHelperProvider, Provider<OnboardDao> onboardDaoProvider, Provider<AttractionHelper> attractionHelperProvider, Provider<AttractionAdapter> mAdapterProvider) {
    return new AttractionListFragment_MembersInjector(viewModelFactoryProvider, locationHelperProvider, onboardDaoProvider, attractionHelperProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AttractionListFragment instance) {
    // Fields are written in this order; a provider that throws leaves the remaining fields null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectOnboardDao(instance, onboardDaoProvider.get());
    injectAttractionHelper(instance, attractionHelperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectViewModelFactory(AttractionListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocationHelper(AttractionListFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectOnboardDao(AttractionListFragment instance, OnboardDao onboardDao) {
    instance.onboardDao = onboardDao;
  }

  public static void injectAttractionHelper(AttractionListFragment instance,
      AttractionHelper attractionHelper) {
    instance.attractionHelper = attractionHelper;
  }

  /**
   * Writes the field named adapter.
   */
  public static void injectMAdapter(AttractionListFragment instance, AttractionAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
