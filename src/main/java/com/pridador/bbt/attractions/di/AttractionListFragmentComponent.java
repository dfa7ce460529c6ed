/*
 * A fragment-scoped Dagger subcomponent that fills the injected fields of three attraction
 * fragments, using the bindings in AttractionListFragmentModule.
 */
package com.pridador.bbt.attractions.di;

import com.pridador.bbt.attractions.AttractionListFragment;
import com.pridador.bbt.attractions.NewAttractionDetailsFragment;
import com.pridador.bbt.attractions.NewAttractionsListFragment;
import com.pridador.bbt.common.di.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {AttractionListFragmentModule.class})
public interface AttractionListFragmentComponent {

  void inject(NewAttractionsListFragment fragment);

  void inject(NewAttractionDetailsFragment fragment);

  void inject(AttractionListFragment fragment);
}
