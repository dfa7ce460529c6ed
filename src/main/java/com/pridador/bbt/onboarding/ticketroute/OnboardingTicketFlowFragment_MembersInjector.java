/*
 * Fills the fragment's injected fields from three providers when a dependency graph calls
 * injectMembers. The snack bar goes through the base fragment's injector, while the view model
 * factory and resources are assigned directly to the package-visible fields. The static inject
 * methods also let each field be set on its own.
 */
package com.pridador.bbt.onboarding.ticketroute;

import android.content.res.Resources;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingTicketFlowFragment_MembersInjector
    implements MembersInjector<OnboardingTicketFlowFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call, not when the injector is
   * built.
   */
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public OnboardingTicketFlowFragment_MembersInjector(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<OnboardingTicketFlowFragment> create(
      Provider<OurSnackBar> snackBarProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new OnboardingTicketFlowFragment_MembersInjector(
        snackBarProvider, viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(OnboardingTicketFlowFragment instance) {
    // The base class field is set first, through its own injector, and then the subclass fields.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRes(instance, resourcesProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class has to live in the
   * fragment's package.
   */
  public static void injectRes(OnboardingTicketFlowFragment instance, Resources res) {
    instance.resources = res;
  }

  public static void injectViewModelFactory(
      OnboardingTicketFlowFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
