/*
 * Defines the fragment-scoped subcomponent that builds its objects from ExploreMapModule and fills
 * the injectable members of the explore map fragment.
 */
package com.pridador.bbt.explore.di;

import com.pridador.bbt.common.di.scopes.PerFragment;
import com.pridador.bbt.explore.map.ExploreMapFragment;

import dagger.Subcomponent;

/**
 * Injects the explore map fragment.
 *
 */

@Subcomponent(modules = {ExploreMapModule.class})
@PerFragment
public interface ExploreFragmentComponent {

    void inject(ExploreMapFragment exploreMapFragment);

}
