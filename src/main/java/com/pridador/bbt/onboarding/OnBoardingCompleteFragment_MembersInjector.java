/*
 * Dagger members injector for OnBoardingCompleteFragment. It keeps one provider per injected
 * field, and injectMembers takes a value from each provider and writes it into a fragment that
 * already exists.
 */
package com.pridador.bbt.onboarding;

import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.urban.tags.UATags;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of OnBoardingCompleteFragment, the inherited snack bar first.
 */
public final class OnBoardingCompleteFragment_MembersInjector implements MembersInjector<OnBoardingCompleteFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<UATags> uaTagsHelperProvider;

  public OnBoardingCompleteFragment_MembersInjector(
      Provider<OurSnackBar> snackBarProvider, Provider<UATags> uaTagsHelperProvider) {
    this.snackBarProvider = snackBarProvider;
    this.uaTagsHelperProvider = uaTagsHelperProvider;
  }

  public static MembersInjector<OnBoardingCompleteFragment> create(
      Provider<OurSnackBar> snackBarProvider, Provider<UATags> uaTagsHelperProvider) {
    return new OnBoardingCompleteFragment_MembersInjector(snackBarProvider, uaTagsHelperProvider);
  }

  @Override
  public void injectMembers(OnBoardingCompleteFragment instance) {
    // Both providers are asked again on each injectMembers call. Whether the fragment gets a
    // shared instance or a new one depends on how each provider was bound.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectUATagsHelper(instance, uaTagsHelperProvider.get());
  }

  /**
   * Writes the fragment's uaTagsHelper field directly, so that field must be visible from this
   * package. It does no null check.
   */
  public static void injectUATagsHelper(OnBoardingCompleteFragment instance, UATags uaTagsHelper) {
    instance.uaTagsHelper = uaTagsHelper;
  }
}
