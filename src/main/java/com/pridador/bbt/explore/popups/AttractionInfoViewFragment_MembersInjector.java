/*
 * Injects AttractionInfoViewFragment's dependencies from two providers. The snack bar goes through
 * BaseFragment's injector and the dao is written straight into the fragment's field.
 */
package com.pridador.bbt.explore.popups;

import com.pridador.bbt.common.base.support.BaseFragment_MembersInjector;
import com.pridador.bbt.common.base.OurSnackBar;
import com.pridador.bbt.repository.objectbox.AttractionDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttractionInfoViewFragment_MembersInjector
    implements MembersInjector<AttractionInfoViewFragment> {
  private final Provider<OurSnackBar> snackBarProvider;

  private final Provider<AttractionDao> attractionDaoProvider;

  public AttractionInfoViewFragment_MembersInjector(
      Provider<OurSnackBar> snackBarProvider, Provider<AttractionDao> attractionDaoProvider) {
    this.snackBarProvider = snackBarProvider;
    this.attractionDaoProvider = attractionDaoProvider;
  }

  public static MembersInjector<AttractionInfoViewFragment> create(
      Provider<OurSnackBar> snackBarProvider, Provider<AttractionDao> attractionDaoProvider) {
    return new AttractionInfoViewFragment_MembersInjector(snackBarProvider, attractionDaoProvider);
  }

  @Override
  public void injectMembers(AttractionInfoViewFragment instance) {
    // Base-class members are injected first, then this class's own field. Each call takes a fresh
    // get() from its provider.
    BaseFragment_MembersInjector.injectOurSnackBar(instance, snackBarProvider.get());
    injectAttractionDao(instance, attractionDaoProvider.get());
  }

  public static void injectAttractionDao(
      AttractionInfoViewFragment instance, AttractionDao attractionDao) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.attractionDao = attractionDao;
  }
}
