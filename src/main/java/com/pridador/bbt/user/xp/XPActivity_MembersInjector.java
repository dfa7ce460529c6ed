/*
 * Injects a PushConnectorProvider into an XPActivity: injectMembers pulls one from the stored
 * provider and writes it straight into the activity's pushConnectorProvider field.
 */
package com.pridador.bbt.user.xp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XPActivity_MembersInjector implements MembersInjector<XPActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  public XPActivity_MembersInjector(Provider<PushConnectorProvider> pushConnectorProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
  }

  public static MembersInjector<XPActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider) {
    return new XPActivity_MembersInjector(pushConnectorProvider);
  }

  @Override
  public void injectMembers(XPActivity instance) {
    injectPushConnectorProvider(instance, pushConnectorProvider.get());
  }

  public static void injectPushConnectorProvider(XPActivity instance,
      PushConnectorProvider pushConnectorProvider) {
    // Because this is a direct assignment, that field must stay visible from this package; it is
    // only set once injection runs.
    instance.pushConnectorProvider = pushConnectorProvider;
  }
}
