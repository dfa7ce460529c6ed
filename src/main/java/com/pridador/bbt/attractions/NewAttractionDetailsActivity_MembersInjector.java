/*
 * Fills the injectable members of NewAttractionDetailsActivity for Dagger. Its only dependency is
 * a PushConnectorProvider. This class does not set the field itself. injectMembers resolves the
 * provider and passes the result to the static injector of XPActivity.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAttractionDetailsActivity_MembersInjector implements MembersInjector<NewAttractionDetailsActivity> {
  private final Provider<PushConnectorProvider> pushConnectorProvider;

  public NewAttractionDetailsActivity_MembersInjector(
      Provider<PushConnectorProvider> pushConnectorProvider) {
    this.pushConnectorProvider = pushConnectorProvider;
  }

  public static MembersInjector<NewAttractionDetailsActivity> create(
      Provider<PushConnectorProvider> pushConnectorProvider) {
    return new NewAttractionDetailsActivity_MembersInjector(pushConnectorProvider);
  }

  @Override
  public void injectMembers(NewAttractionDetailsActivity instance) {
    // The provider is queried on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    XPActivity_MembersInjector.injectPushConnectorProvider(instance, pushConnectorProvider.get());
  }
}
