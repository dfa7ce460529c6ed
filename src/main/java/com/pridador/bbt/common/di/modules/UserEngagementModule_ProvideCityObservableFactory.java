/*
 * Yields the current-city string stream by fetching an OnboardDao from its provider and passing it
 * to UserEngagementModule.provideCityObservable, which returns onboardDao.currentCity(). The
 * stream is checked for null before it leaves proxyProvideCityObservable, and a null stream makes
 * that call throw.
 */
package com.pridador.bbt.common.di.modules;

import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * The type parameter is the bare Observable<String>; the "cityObservable" name appears only on the
 * module method.
 */
public final class UserEngagementModule_ProvideCityObservableFactory implements Factory<Observable<String>> {
  private final UserEngagementModule module;

  private final Provider<OnboardDao> onboardDaoProvider;

  public UserEngagementModule_ProvideCityObservableFactory(UserEngagementModule module,
      Provider<OnboardDao> onboardDaoProvider) {
    this.module = module;
    this.onboardDaoProvider = onboardDaoProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, onboardDaoProvider);
  }

  public static UserEngagementModule_ProvideCityObservableFactory create(UserEngagementModule module,
      Provider<OnboardDao> onboardDaoProvider) {
    return new UserEngagementModule_ProvideCityObservableFactory(module, onboardDaoProvider);
  }

  public static Observable<String> provideInstance(UserEngagementModule module,
      Provider<OnboardDao> onboardDaoProvider) {
    // Each call requests an OnboardDao again and calls currentCity() on it again.
    return proxyProvideCityObservable(module, onboardDaoProvider.get());
  }

  public static Observable<String> proxyProvideCityObservable(UserEngagementModule instance,
      OnboardDao onboardDao) {
    return Preconditions.checkNotNull(instance.provideCityObservable(onboardDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
