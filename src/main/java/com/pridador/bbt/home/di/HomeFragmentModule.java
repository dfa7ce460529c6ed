/*
 * Teaches Dagger how to build a RecommendedAttractionsSorter for the fragment subcomponent. The
 * five constructor dependencies are resolved from the surrounding graph and passed through
 * unchanged.
 */
package com.pridador.bbt.home.di;

import com.pridador.bbt.common.di.scopes.PerFragment;
import com.pridador.bbt.explore.map.marker.BitMapTools;
import com.pridador.bbt.helpers.UserWithinCityChecker;
import com.pridador.bbt.hub.HubDistanceSorter;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.util.RecommendedAttractionsSorter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {

    /**
     * The fragment scope caches one sorter per subcomponent instance. The generated factory is
     * named after this method, not after the type it returns.
     */
    @PerFragment
    @Provides
    RecommendedAttractionsSorter providesAttractionsBasedOnUserPref(OnboardDao dao,
                                                                    HubDistanceSorter hubDistanceSorter,
                                                                    HubHelper hubHelper,
                                                                    BitMapTools bitmapTools,
                                                                    UserWithinCityChecker userCityChecker){

        return new RecommendedAttractionsSorter(dao, hubDistanceSorter, hubHelper, bitmapTools, userCityChecker);
    }
}
