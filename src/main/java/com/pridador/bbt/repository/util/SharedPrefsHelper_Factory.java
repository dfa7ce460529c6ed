/*
 * Builds SharedPrefsHelper instances for Dagger from a Provider of Context. get() makes a new
 * helper on every call, taking a fresh Context from the provider each time. newSharedPrefsHelper
 * builds one from a Context passed in directly.
 */
package com.pridador.bbt.repository.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsHelper_Factory implements Factory<SharedPrefsHelper> {
  private final Provider<Context> contextProvider;

  public SharedPrefsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return provideInstance(contextProvider);
  }

  public static SharedPrefsHelper_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefsHelper_Factory(contextProvider);
  }

  public static SharedPrefsHelper newSharedPrefsHelper(Context context) {
    return new SharedPrefsHelper(context);
  }

  public static SharedPrefsHelper provideInstance(Provider<Context> contextProvider) {
    return new SharedPrefsHelper(contextProvider.get());
  }
}
