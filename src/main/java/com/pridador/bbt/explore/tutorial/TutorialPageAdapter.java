/*
 * Decides which tutorial pages to show for a city and gives the ViewPager one TutorialPageFragment
 * for each page position.
 */
package com.pridador.bbt.explore.tutorial;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridador.bbt.model.db.ICity;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tutorial pages shown to the user, depending on the features enabled for the city
 */
public class TutorialPageAdapter extends FragmentPagerAdapter {
    private List<TutorialPage> pages;

    public TutorialPageAdapter(FragmentManager fm,
                               @NonNull ICity city) {
        super(fm);

        pages = buildPages(city);
    }

    /**
     * Optional pages come first and fixed pages last. For example, a city with only live guides
     * enabled gives LIVE_GUIDES, BUS_STOP, LOST, a count of 3. The list always has at least two
     * entries.
     */
    private List<TutorialPage> buildPages(@NonNull ICity city) {
        List<TutorialPage> result = new ArrayList<>();

        if (city.isBusLocationEnabled()) {
            result.add(TutorialPage.BUS_LOCATIONS);
        }
        if (city.isLiveGuideEnabled()) {
            result.add(TutorialPage.LIVE_GUIDES);
        }

        result.add(TutorialPage.BUS_STOP);
        result.add(TutorialPage.LOST);

        return result;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return TutorialPageFragment.getInstance(pages.get(position));
    }

    /**
     * Returns the internal list itself, so any change a caller makes also changes getCount and
     * getItem.
     */
    public List<TutorialPage> getPages() {
        return pages;
    }

}
