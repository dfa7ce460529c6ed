/*
 * Supplies the AttractionHelper and AttractionAdapter used by the attraction fragment
 * subcomponent. The helper is built from the two DAOs and the adapter from a Context.
 */
package com.pridador.bbt.attractions.di;

import android.content.Context;

import com.pridador.bbt.attractions.AttractionAdapter;
import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.common.di.scopes.PerFragment;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AttractionListFragmentModule {

  private AttractionHelper attractionHelper = null;

  @PerFragment
  @Provides
  @Named("fragment-attraction-helper")
  AttractionHelper provideAttractionHelper(AttractionDao attractionDao, OnboardDao onboardDao) {
    if (attractionHelper == null) {
      // The constructor takes onboardDao first and attractionDao second, which is the reverse of
      // this method's parameter order.
      attractionHelper = new AttractionHelper(onboardDao, attractionDao);
    }
    return attractionHelper;
  }

  @Provides
  @PerFragment
  AttractionAdapter provideAttractionAdapter(Context context) {
    return new AttractionAdapter(context);
  }
}
