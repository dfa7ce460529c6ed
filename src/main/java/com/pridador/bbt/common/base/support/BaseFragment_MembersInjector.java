/*
 * Sets BaseFragment.ourSnackBar from the provider. Each injectMembers call asks the provider
 * again, so the scope of OurSnackBar decides whether fragments share one instance.
 */
package com.pridador.bbt.common.base.support;

import com.pridador.bbt.common.base.OurSnackBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<OurSnackBar> ourSnackBarProvider;

  public BaseFragment_MembersInjector(Provider<OurSnackBar> ourSnackBarProvider) {
    this.ourSnackBarProvider = ourSnackBarProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<OurSnackBar> ourSnackBarProvider) {
    return new BaseFragment_MembersInjector(ourSnackBarProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectOurSnackBar(instance, ourSnackBarProvider.get());
  }

  /**
   * Can write the protected field directly because this class is in BaseFragment's own package.
   */
  public static void injectOurSnackBar(BaseFragment instance, OurSnackBar ourSnackBar) {
    instance.ourSnackBar = ourSnackBar;
  }
}
