/*
 * Factory for UAContentImpl: get() builds a new instance on every call, while create() always
 * returns the one shared factory.
 */
package com.pridador.bbt.urban.content;

import dagger.internal.Factory;

public final class UAContentImpl_Factory implements Factory<UAContentImpl> {
  private static final UAContentImpl_Factory INSTANCE = new UAContentImpl_Factory();

  @Override
  public UAContentImpl get() {
    return new UAContentImpl();
  }

  public static UAContentImpl_Factory create() {
    return INSTANCE;
  }
}
