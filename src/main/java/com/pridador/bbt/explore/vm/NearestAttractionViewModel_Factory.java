/*
 * Supplies Dagger with NearestAttractionViewModel instances, taking the AttractionDistanceSorter
 * from a provider.
 */
package com.pridador.bbt.explore.vm;

import com.pridador.bbt.attractions.AttractionDistanceSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearestAttractionViewModel_Factory implements Factory<NearestAttractionViewModel> {
  private final Provider<AttractionDistanceSorter> attractionDistanceSorterProvider;

  public NearestAttractionViewModel_Factory(Provider<AttractionDistanceSorter> attractionDistanceSorterProvider) {
    this.attractionDistanceSorterProvider = attractionDistanceSorterProvider;
  }

  @Override
  public NearestAttractionViewModel get() {
    // The sorter is fetched on every get, so whether view models share one sorter depends on the
    // scope of the provider that is passed in.
    return new NearestAttractionViewModel(attractionDistanceSorterProvider.get());
  }

  public static NearestAttractionViewModel_Factory create(
      Provider<AttractionDistanceSorter> attractionDistanceSorterProvider) {
    return new NearestAttractionViewModel_Factory(attractionDistanceSorterProvider);
  }
}
