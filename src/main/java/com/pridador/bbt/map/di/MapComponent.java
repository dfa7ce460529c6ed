/*
 * Dagger subcomponent, scoped @PerActivity and built from MapModule, that injects four fragments
 * and MapActivity. Bindings marked @PerActivity are shared by everything one instance of it
 * injects.
 */
package com.pridador.bbt.map.di;

import com.pridador.bbt.common.di.scopes.PerActivity;
import com.pridador.bbt.map.AttractionFragment;
import com.pridador.bbt.map.BusFragment;
import com.pridador.bbt.map.ExploreFragment;
import com.pridador.bbt.map.MapActivity;
import com.pridador.bbt.map.hub.HubFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = MapModule.class)
public interface MapComponent {
  void inject(BusFragment fragment);
  void inject(AttractionFragment fragment);
  void inject(ExploreFragment fragment);
  void inject(HubFragment fragment);
  void inject(MapActivity activity);
}
