/*
 * Injects a HeroWebviewFragment's fields from four providers. The snack bar goes through the base
 * fragment injector. The view model factory, Resources and URLValidityChecker go through this
 * class's static helpers. Each provider is queried once per injectMembers call, in that order.
 */
package com.pridador.bbt.heroslideshow;

import android.content.res.Resources;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.util.URLValidityChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroWebviewFragment_MembersInjector implements MembersInjector<HeroWebviewFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Resources> resProvider;

  private final Provider<URLValidityChecker> urlValidityCheckerProvider;

  /**
   * Only stores the providers. No dependency is obtained until injectMembers runs.
   */
  public HeroWebviewFragment_MembersInjector(Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Resources> resProvider, Provider<URLValidityChecker> urlValidityCheckerProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resProvider = resProvider;
    this.urlValidityCheckerProvider = urlValidityCheckerProvider;
  }

  public static MembersInjector<HeroWebviewFragment> create(Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Resources> resProvider, Provider<URLValidityChecker> urlValidityCheckerProvider) {
    return new HeroWebviewFragment_MembersInjector(snackBarProvider, viewModelFactoryProvider, resProvider, urlValidityCheckerProvider);
  }

  @Override
  public void injectMembers(HeroWebviewFragment instance) {
    // The inherited snack bar is set through the support-package BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Supplies the Resources that loadCss uses to open the hero.css asset.
    injectRes(instance, resProvider.get());
    injectUrlValidityChecker(instance, urlValidityCheckerProvider.get());
  }

  /**
   * Each static helper assigns one package-visible field, so any of them can be called alone to
   * set a single dependency.
   */
  public static void injectViewModelFactory(HeroWebviewFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRes(HeroWebviewFragment instance, Resources res) {
    instance.res = res;
  }

  public static void injectUrlValidityChecker(HeroWebviewFragment instance, URLValidityChecker urlValidityChecker) {
    instance.urlValidityChecker = urlValidityChecker;
  }
}
