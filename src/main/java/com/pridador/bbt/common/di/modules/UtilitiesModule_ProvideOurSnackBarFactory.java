/*
 * Dagger factory that builds OurSnackBar through UtilitiesModule.provideOurSnackBar from the
 * Android Resources its provider returns.
 */
package com.pridador.bbt.common.di.modules;

import android.content.res.Resources;

import com.pridador.bbt.common.base.OurSnackBar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideOurSnackBarFactory implements Factory<OurSnackBar> {
  private final UtilitiesModule module;

  /**
   * Read on each get, so every snack bar is built with the Resources current at that call.
   */
  private final Provider<Resources> resourcesProvider;

  public UtilitiesModule_ProvideOurSnackBarFactory(UtilitiesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OurSnackBar get() {
    return proxyProvideOurSnackBar(module, resourcesProvider.get());
  }

  public static UtilitiesModule_ProvideOurSnackBarFactory create(UtilitiesModule module,
      Provider<Resources> resourcesProvider) {
    return new UtilitiesModule_ProvideOurSnackBarFactory(module, resourcesProvider);
  }

  public static OurSnackBar proxyProvideOurSnackBar(UtilitiesModule instance,
      Resources resources) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOurSnackBar(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
