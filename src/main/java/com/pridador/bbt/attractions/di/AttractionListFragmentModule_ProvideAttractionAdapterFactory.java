/*
 * A Dagger Factory that makes AttractionAdapter instances by taking a Context from its provider
 * and passing it to the module's provideAttractionAdapter. get and provideInstance resolve the
 * provider on each call, while proxyProvideAttractionAdapter calls the module with a ready
 * Context.
 */
package com.pridador.bbt.attractions.di;

import android.content.Context;

import com.pridador.bbt.attractions.AttractionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttractionListFragmentModule_ProvideAttractionAdapterFactory implements Factory<AttractionAdapter> {
  private final AttractionListFragmentModule module;

  private final Provider<Context> contextProvider;

  public AttractionListFragmentModule_ProvideAttractionAdapterFactory(AttractionListFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AttractionAdapter proxyProvideAttractionAdapter(AttractionListFragmentModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAttractionAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AttractionAdapter get() {
    // The factory keeps no instance itself, so each get resolves the Context again and asks the
    // module for a new adapter.
    return provideInstance(module, contextProvider);
  }

  public static AttractionListFragmentModule_ProvideAttractionAdapterFactory create(
      AttractionListFragmentModule module, Provider<Context> contextProvider) {
    // create only stores the module and the provider; no Context is resolved until get is called.
    return new AttractionListFragmentModule_ProvideAttractionAdapterFactory(module, contextProvider);
  }

  public static AttractionAdapter provideInstance(AttractionListFragmentModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAttractionAdapter(module, contextProvider.get());
  }
}
