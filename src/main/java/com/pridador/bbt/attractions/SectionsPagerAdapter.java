package com.pridador.bbt.attractions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position yet.
     */
    @Override public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return AttractionListFragment.newInstance(position);
    }

    /**
     * Positions 0 to 5 become the section numbers passed to newInstance.
     */
    @Override public int getCount() {
        // Show 6 total pages.
        return 6;
    }

    // Treat every page as changed so it is recreated on refresh
    @Override public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
