/*
 * Dagger factory that builds InboxInteractor from an Android Context and a PushConnectorProvider,
 * both held as providers. create stores the providers, get resolves them on each call, and
 * newInboxInteractor accepts values already resolved.
 */
package com.pridador.bbt.user.inbox;

import android.content.Context;

import com.pridador.bbt.user.xp.PushConnectorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxInteractor_Factory implements Factory<InboxInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<PushConnectorProvider> pushConnectorProvider;

  public InboxInteractor_Factory(Provider<Context> contextProvider,
      Provider<PushConnectorProvider> pushConnectorProvider) {
    this.contextProvider = contextProvider;
    this.pushConnectorProvider = pushConnectorProvider;
  }

  @Override
  public InboxInteractor get() {
    // Delegates to the static provideInstance, so there is a single construction path.
    return provideInstance(contextProvider, pushConnectorProvider);
  }

  public static InboxInteractor_Factory create(Provider<Context> contextProvider,
      Provider<PushConnectorProvider> pushConnectorProvider) {
    return new InboxInteractor_Factory(contextProvider, pushConnectorProvider);
  }

  public static InboxInteractor newInboxInteractor(Context context,
      PushConnectorProvider pushConnectorProvider) {
    return new InboxInteractor(context, pushConnectorProvider);
  }

  public static InboxInteractor provideInstance(Provider<Context> contextProvider,
      Provider<PushConnectorProvider> pushConnectorProvider) {
    // Each call resolves both providers, Context first, and builds a new interactor; nothing is
    // cached here.
    return new InboxInteractor(contextProvider.get(), pushConnectorProvider.get());
  }
}
