/*
 * Creates WalkingDistanceChecker objects by fetching a Context from its provider on each get() and
 * passing it to the module's provideWalkingDistanceChecker, with a null check on the result.
 */
package com.pridador.bbt.explore.di;

import android.content.Context;

import com.pridador.bbt.util.WalkingDistanceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExploreMapModule_ProvideWalkingDistanceCheckerFactory
    implements Factory<WalkingDistanceChecker> {
  private final ExploreMapModule module;

  private final Provider<Context> contextProvider;

  public ExploreMapModule_ProvideWalkingDistanceCheckerFactory(
      ExploreMapModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalkingDistanceChecker get() {
    // Context is resolved on every call, so each checker is built with whatever Context the
    // provider returns at that moment.
    return proxyProvideWalkingDistanceChecker(module, contextProvider.get());
  }

  public static ExploreMapModule_ProvideWalkingDistanceCheckerFactory create(
      ExploreMapModule module, Provider<Context> contextProvider) {
    return new ExploreMapModule_ProvideWalkingDistanceCheckerFactory(module, contextProvider);
  }

  /**
   * A null checker from the module throws NullPointerException carrying the fixed message instead
   * of being returned.
   */
  public static WalkingDistanceChecker proxyProvideWalkingDistanceChecker(
      ExploreMapModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideWalkingDistanceChecker(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
