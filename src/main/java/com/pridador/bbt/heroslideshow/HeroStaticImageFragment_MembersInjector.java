/*
 * Fills the injected fields of a HeroStaticImageFragment from two providers. injectMembers first
 * sets the snack bar through the base fragment injector, then the view model factory through this
 * class's static helper. Each provider is queried once per injection.
 */
package com.pridador.bbt.heroslideshow;

import com.pridador.bbt.common.base.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.common.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroStaticImageFragment_MembersInjector implements MembersInjector<HeroStaticImageFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HeroStaticImageFragment_MembersInjector(Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.snackBarProvider = snackBarProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HeroStaticImageFragment> create(Provider<OurSnackBar> snackBarProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HeroStaticImageFragment_MembersInjector(snackBarProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HeroStaticImageFragment instance) {
    // The superclass field is written by BaseFragment_MembersInjector, so this class only handles
    // the fragment's own field.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the package-visible field directly, and can also be called on its own to set just this
   * dependency.
   */
  public static void injectViewModelFactory(HeroStaticImageFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
