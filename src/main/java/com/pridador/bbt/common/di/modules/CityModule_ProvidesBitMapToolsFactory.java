/*
 * Supplies BitMapTools built from an Android Context. get resolves the Context provider,
 * CityModule.provideBitMapTools constructs a new BitMapTools around it, and the result is checked
 * for null.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.explore.map.marker.BitMapTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityModule_ProvidesBitMapToolsFactory implements Factory<BitMapTools> {
  private final CityModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CityModule_ProvidesBitMapToolsFactory(CityModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BitMapTools get() {
    return provideInstance(module, contextProvider);
  }

  public static BitMapTools provideInstance(CityModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The Context is resolved on each get. CityModule does not bind Context, so another module of
    // the component has to.
    return proxyProvidesBitMapTools(module, contextProvider.get());
  }

  public static BitMapTools proxyProvidesBitMapTools(CityModule instance, Context context) {
    // The module method's result must be non-null, or a NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideBitMapTools(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityModule_ProvidesBitMapToolsFactory create(CityModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CityModule_ProvidesBitMapToolsFactory(module, contextProvider);
  }
}
