/*
 * Sets the selectedAttractionProvider field of an AttractionFragment from a Dagger Provider.
 * injectMembers takes one value from the Provider on each call and hands it to the static setter,
 * which other code can also call directly with a value it already holds.
 */
package com.pridador.bbt.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttractionFragment_MembersInjector implements MembersInjector<AttractionFragment> {
  /**
   * Queried again on every injectMembers call; this class keeps no value of its own.
   */
  private final Provider<SelectedAttractionProvider> selectedAttractionProviderProvider;

  public AttractionFragment_MembersInjector(
      Provider<SelectedAttractionProvider> selectedAttractionProviderProvider) {
    this.selectedAttractionProviderProvider = selectedAttractionProviderProvider;
  }

  public static MembersInjector<AttractionFragment> create(
      Provider<SelectedAttractionProvider> selectedAttractionProviderProvider) {
    return new AttractionFragment_MembersInjector(selectedAttractionProviderProvider);
  }

  @Override
  public void injectMembers(AttractionFragment instance) {
    injectSelectedAttractionProvider(instance, selectedAttractionProviderProvider.get());
  }

  public static void injectSelectedAttractionProvider(AttractionFragment instance,
      SelectedAttractionProvider selectedAttractionProvider) {
    // A direct field write, so the field must be at least package-visible; a null argument is
    // stored as is.
    instance.selectedAttractionProvider = selectedAttractionProvider;
  }
}
