package com.pridador.bbt.common.base.support;

import com.pridador.bbt.common.base.OurSnackBar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity.ourSnackBar from the provider. Each injectMembers call asks the provider
 * again, so the scope of OurSnackBar decides whether instances are shared.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<OurSnackBar> ourSnackBarProvider;

  public BaseActivity_MembersInjector(Provider<OurSnackBar> ourSnackBarProvider) {
    this.ourSnackBarProvider = ourSnackBarProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<OurSnackBar> ourSnackBarProvider) {
    return new BaseActivity_MembersInjector(ourSnackBarProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectOurSnackBar(instance, ourSnackBarProvider.get());
  }

  public static void injectOurSnackBar(BaseActivity instance, OurSnackBar ourSnackBar) {
    instance.ourSnackBar = ourSnackBar;
  }
}
