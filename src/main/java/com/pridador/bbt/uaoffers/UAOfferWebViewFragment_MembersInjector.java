/*
 * Fills the injectable fields of UAOfferWebViewFragment from three providers. injectMembers first
 * sets the snack bar through BaseFragment's injector, then the view model factory and the
 * resources. Each call takes values from the providers at that moment.
 */
package com.pridador.bbt.uaoffers;

import android.content.res.Resources;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UAOfferWebViewFragment_MembersInjector implements MembersInjector<UAOfferWebViewFragment> {
  /**
   * Supplies the snack bar field that BaseFragment's injector sets.
   */
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public UAOfferWebViewFragment_MembersInjector(Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Builds a new injector around the given providers each time it is called.
   */
  public static MembersInjector<UAOfferWebViewFragment> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new UAOfferWebViewFragment_MembersInjector(snackBarProvider, viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(UAOfferWebViewFragment instance) {
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory in the fragment has to stay visible in this
   * package.
   */
  public static void injectViewModelFactory(UAOfferWebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so resources in the fragment has to stay visible in this package.
   */
  public static void injectResources(UAOfferWebViewFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
