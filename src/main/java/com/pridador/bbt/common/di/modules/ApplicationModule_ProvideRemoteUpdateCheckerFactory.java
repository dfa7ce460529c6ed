/*
 * Supplies a RemoteUpdateChecker to Dagger's object graph by delegating to
 * ApplicationModule.provideRemoteUpdateChecker. The five providers are stored when the factory is
 * built. Each provider is asked for its value only when get() runs, and again on every call, so
 * dependencies are resolved lazily. Whether those calls return fresh objects depends on the
 * providers. Both get() and the static proxy reject a null result with a NullPointerException
 * carrying a fixed message.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.repository.api.BBTApi;
import com.pridador.bbt.repository.repos.OnboardRepo;
import com.pridador.bbt.repository.util.RemoteUpdateChecker;
import com.pridador.bbt.repository.util.SharedPrefsHelper;
import com.pridador.bbt.schedulers.IScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteUpdateCheckerFactory implements Factory<RemoteUpdateChecker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<IScheduler> schedulerProvider;

  private final Provider<BBTApi> bbtApiProvider;

  private final Provider<OnboardRepo> onboardRepoProvider;

  /**
   * Only stores references and resolves nothing, so building the factory does not touch any
   * dependency.
   */
  public ApplicationModule_ProvideRemoteUpdateCheckerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<IScheduler> schedulerProvider,
      Provider<BBTApi> bbtApiProvider,
      Provider<OnboardRepo> onboardRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.bbtApiProvider = bbtApiProvider;
    this.onboardRepoProvider = onboardRepoProvider;
  }

  /**
   * Pulls the context, prefs helper, scheduler, API and onboard repo left to right in the module's
   * parameter order, then calls the module; a null result throws instead of reaching the injection
   * site.
   */
  @Override public RemoteUpdateChecker get() {    
    return Preconditions.checkNotNull(
      module.provideRemoteUpdateChecker(contextProvider.get(), sharedPrefsHelperProvider.get(), schedulerProvider.get(), bbtApiProvider.get(), onboardRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, equivalent to calling the constructor with the same arguments.
   */
  public static ApplicationModule_ProvideRemoteUpdateCheckerFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<IScheduler> schedulerProvider,
      Provider<BBTApi> bbtApiProvider,
      Provider<OnboardRepo> onboardRepoProvider) {    
    return new ApplicationModule_ProvideRemoteUpdateCheckerFactory(module, contextProvider, sharedPrefsHelperProvider, schedulerProvider, bbtApiProvider, onboardRepoProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideRemoteUpdateChecker(Context, SharedPrefsHelper, IScheduler, BBTApi, OnboardRepo)}
   */
  public static RemoteUpdateChecker proxyProvideRemoteUpdateChecker(ApplicationModule instance, Context context, SharedPrefsHelper sharedPrefsHelper, IScheduler scheduler, BBTApi bbtApi, OnboardRepo onboardRepo) {    
    // Skips the providers because the caller passes already-resolved dependencies, but the
    // module's result gets the same non-null check.
    return Preconditions.checkNotNull(
      instance.provideRemoteUpdateChecker(context, sharedPrefsHelper, scheduler, bbtApi, onboardRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
