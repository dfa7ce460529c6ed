/*
 * Dagger factory for UserWithinCityChecker. The factory instance is shared, and get builds a new
 * checker on each call, since the constructor takes no dependencies.
 */
package com.pridador.bbt.helpers;

import dagger.internal.Factory;

public final class UserWithinCityChecker_Factory implements Factory<UserWithinCityChecker> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final UserWithinCityChecker_Factory INSTANCE = new UserWithinCityChecker_Factory();

  @Override
  public UserWithinCityChecker get() {
    return provideInstance();
  }

  public static UserWithinCityChecker_Factory create() {
    return INSTANCE;
  }

  public static UserWithinCityChecker newUserWithinCityChecker() {
    return new UserWithinCityChecker();
  }

  public static UserWithinCityChecker provideInstance() {
    return new UserWithinCityChecker();
  }
}
