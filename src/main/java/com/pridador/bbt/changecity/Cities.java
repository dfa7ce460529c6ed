/*
 * Fixed catalogue of supported cities, each mapping to the Android string and drawable resource
 * ids the UI needs: display name, an analytics tag, selected and unselected icons, a state list,
 * an illustration, a post-tour image, a navigation menu image and a hero image. Lookup by name
 * goes through getCity, which matches against the localized display name from toString rather than
 * the constant name. String resources are resolved through the BBTApplication singleton's context
 * at call time, so those calls need the application instance to exist.
 */
package com.pridador.bbt.changecity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;

/**
 * Each constant passes nine resource ids positionally in this order: name string, tour-selected
 * string, unselected icon, selected icon, state list, illustration, post-tour image, nav menu
 * image, hero image. Swapping the two icon arguments, or the state list and illustration
 * arguments, would still compile but show the wrong images.
 */
public enum Cities {
    ABU_DHABI(R.string.abu_dhabi,
            R.string.abu_dhabi_tour_selected,
            R.drawable.abu_dhabi_unselected,
            R.drawable.abu_dhabi_selected,
            R.drawable.abu_dhabi_city_select_statelist,
            R.drawable.abu_dhabi_illustration,
            R.drawable.abu_dhabi_end_of_tour,
            R.drawable.abu_dhabi_nav_image,
            R.drawable.abudhabi_hero),

    BERLIN(R.string.berlin,
            R.string.berlin_tour_selected,
            R.drawable.berlin_unselected,
            R.drawable.berlin_selected,
            R.drawable.berlin_statelist,
            R.drawable.berlin_illustration,
            R.drawable.berlin_end_of_tour,
            R.drawable.berlin_nav_image,
            R.drawable.berlin_hero),

    BOSTON(R.string.boston,
            R.string.boston_tour_selected,
            R.drawable.boston_unselected,
            R.drawable.boston_selected,
            R.drawable.boston_statelist,
            R.drawable.boston_illustration,
            R.drawable.boston_end_of_tour,
            R.drawable.boston_nav_image,
            R.drawable.boston_hero),

    BUDAPEST(R.string.budapest,
            R.string.budapest_tour_selected,
            R.drawable.budapest_unselected,
            R.drawable.budapest_selected,
            R.drawable.budapest_statelist,
            R.drawable.budapestl_illustration,
            R.drawable.budapest_end_of_tour,
            R.drawable.budapest_nav_image,
            R.drawable.budapest_hero),

    CHICAGO(R.string.chicago,
            R.string.chicago_tour_selected,
            R.drawable.chicago_unselected,
            R.drawable.chicago_selected,
            R.drawable.chicago_statelist,
            R.drawable.chicago_illustration,
            R.drawable.chicago_end_of_tour,
            R.drawable.chicago_nav_image,
            R.drawable.chicago_hero),

    DUBLIN(R.string.dublin,
            R.string.dublin_tour_selected,
            R.drawable.dublin_unselected,
            R.drawable.dublin_selected,
            R.drawable.dublin_statelist,
            R.drawable.dublin_illustration,
            R.drawable.dublin_end_of_tour,
            R.drawable.dublin_nav_image,
            R.drawable.dublin_hero),

    DUBAI(R.string.dubai,
            R.string.dubai_tour_selected,
            R.drawable.dubai_unselected,
            R.drawable.dubai_selected,
            R.drawable.dubai_statelist,
            R.drawable.dubai_illustration,
            R.drawable.dubai_end_of_tour,
            R.drawable.dubai_nav_image,
            R.drawable.dubai_hero),

    HONG_KONG(R.string.hong_kong,
            R.string.hong_kong_tour_selected,
            R.drawable.hong_kong_unselected,
            R.drawable.hong_kong_selected,
            R.drawable.hong_kong_statelist,
            R.drawable.hong_kong_illustration,
            R.drawable.hong_kong_end_of_tour,
            R.drawable.hong_kong_nav_image,
            R.drawable.hongkong_hero),

    ISTANBUL(R.string.istanbul,
            R.string.istanbul_tour_selected,
            R.drawable.istanbul_unselected,
            R.drawable.istanbul_selected,
            R.drawable.istanbul_statelist,
            R.drawable.istanbul_illustration,
            R.drawable.istanbul_end_of_tour,
            R.drawable.istanbal_nav_image,
            R.drawable.istanbul_hero),

    LAS_VEGAS(R.string.las_vegas,
            R.string.las_vegas_tour_selected,
            R.drawable.las_vegas_unselected,
            R.drawable.las_vegas_selected,
            R.drawable.las_vegas_statelist,
            R.drawable.las_vegas_illustration,
            R.drawable.la_end_of_tour,
            R.drawable.las_vegas_nav_image,
            R.drawable.lasvegas_hero),

    LONDON(R.string.london,
            R.string.london_tour_selected,
            R.drawable.london_unselected,
            R.drawable.london_selected,
            R.drawable.london_statelist,
            R.drawable.london_illustration,
            R.drawable.london_end_of_tour,
            R.drawable.london_nav_image,
            R.drawable.london_hero),

    LOS_ANGELES(R.string.los_angeles,
            R.string.los_angeles_selected,
            R.drawable.la_unselected,
            R.drawable.la_selected,
            R.drawable.la_statelist,
            R.drawable.la_illustration,
            R.drawable.la_end_of_tour,
            R.drawable.la_nav_image,
            R.drawable.losangeles_hero),

    /**
     * The selected icon and the illustration, post-tour, nav and hero images use new_madrid_
     * resources, while the unselected icon and state list keep the madrid_ ones.
     */
    MADRID(R.string.madrid,
            R.string.madrid_tour_selected,
            R.drawable.madrid_unselected,
            R.drawable.new_madrid_selected,
            R.drawable.madrid_statelist,
            R.drawable.new_madrid_city_illustration,
            R.drawable.new_madrid_end_of_tour_image_1048_524,
            R.drawable.new_madrid_city_nav_image,
            R.drawable.new_madrid_hero),

    MIAMI(R.string.miami,
            R.string.miami_tour_selected,
            R.drawable.miami_unselected,
            R.drawable.miami_selected,
            R.drawable.miami_statelist,
            R.drawable.miami_illustration,
            R.drawable.miami_end_of_tour,
            R.drawable.miami_nav_image,
            R.drawable.miami_hero),

    MUNICH(R.string.munich,
            R.string.munich_tour_selected,
            R.drawable.munich_unselected,
            R.drawable.munich_selected,
            R.drawable.munich_statelist,
            R.drawable.munich_illustration,
            R.drawable.munich_end_of_tour,
            R.drawable.munich_nav_image,
            R.drawable.munich_hero),

    MUSCAT(R.string.muscat,
            R.string.muscat_tour_selected,
            R.drawable.muscut_normal_unselected,
            R.drawable.muscut_selected,
            R.drawable.muscat_statelist,
            R.drawable.muscat_illustration,
            R.drawable.muscat_end_of_tour,
            R.drawable.muscat_nav_image,
            R.drawable.muscat_hero),

    NEW_YORK(R.string.new_york,
            R.string.new_york_tour_selected,
            R.drawable.new_york_normal_unselected,
            R.drawable.new_york_selected,
            R.drawable.new_york_statelist,
            R.drawable.new_york_illustration,
            R.drawable.new_york_end_of_tour,
            R.drawable.new_york_nav_image,
            R.drawable.newyork_hero),

    PARIS(R.string.paris,
            R.string.paris_tour_selected,
            R.drawable.paris_normal_unselected,
            R.drawable.paris_selected,
            R.drawable.paris_statelist,
            R.drawable.paris_illustration,
            R.drawable.paris_end_of_tour,
            R.drawable.paris_nav_image,
            R.drawable.paris_hero),

    /**
     * Uses the generic city_ drawables and end_of_tour_image for icons, illustration, post-tour
     * and nav images; only its strings, state list and hero image are its own.
     */
    PRAGUE(R.string.prague,
            R.string.prague_tour_selected,
            R.drawable.city_unselected,
            R.drawable.city_selected,
            R.drawable.prague_statelist,
            R.drawable.city_illustration,
            R.drawable.end_of_tour_image,
            R.drawable.city_nav_image,
            R.drawable.prague_hero),

    ROME(R.string.rome,
            R.string.rome_tour_selected,
            R.drawable.rome_normal_unselected,
            R.drawable.rome_selected,
            R.drawable.rome_statelist,
            R.drawable.rome_illustration,
            R.drawable.rome_end_of_tour,
            R.drawable.rome_nav_image,
            R.drawable.rome_hero),

    SAN_FRANCISCO(R.string.san_francisco,
            R.string.san_francisco_tour_selected,
            R.drawable.san_francisco_unselected,
            R.drawable.san_francisco_selected,
            R.drawable.san_francisco_statelist,
            R.drawable.san_fransico_illustration,
            R.drawable.san_fransico_end_of_tour,
            R.drawable.san_fransico_nav_image,
            R.drawable.sanfrancisco_hero),

    /**
     * The unselected icon is singapore_normal, and the nav menu image is the shared
     * generic_nav_image.
     */
    SINGAPORE(R.string.singapore,
            R.string.singapore_tour_selected,
            R.drawable.singapore_normal,
            R.drawable.singapore_selected,
            R.drawable.singapore_statelist,
            R.drawable.singapore_illustration,
            R.drawable.singapore_end_of_tour,
            R.drawable.generic_nav_image,
            R.drawable.singapore_hero),

    SYDNEY(R.string.sydney,
            R.string.sydney_tour_selected,
            R.drawable.sydney_unselected,
            R.drawable.sydney_selected,
            R.drawable.sydney_statelist,
            R.drawable.sydney_illustration,
            R.drawable.sydney_end_of_tour,
            R.drawable.sydney_nav_image,
            R.drawable.sydney_hero),

    VIENNA(R.string.vienna,
            R.string.vienna_tour_selected,
            R.drawable.vienna_unselected,
            R.drawable.vienna_selected,
            R.drawable.vienna_statelist,
            R.drawable.vienna_illustration,
            R.drawable.vienna_end_of_tour,
            R.drawable.vienna_nav_image,
            R.drawable.vienna_hero),

    WASHINGTON_DC(R.string.washington_dc,
            R.string.washington_tour_selected,
            R.drawable.washington_normal_unselected,
            R.drawable.washington_selected,
            R.drawable.washington_dc_statelist,
            R.drawable.washington_illustration,
            R.drawable.washington_end_of_tour,
            R.drawable.washington_nav_image,
            R.drawable.washington_hero);

    /**
     * Resource ids are set once by the constructor, and nothing in the enum reassigns them. The
     * two string ids have no getters and are read only through toString and getCityAnalyticsTag.
     */
    private int nameResId;
    private int tourSelectedResId;
    private int iconSelectedResId;
    private int iconUnselectedResId;
    /**
     * Receives the illustration drawable argument, e.g. berlin_illustration for BERLIN.
     */
    private int highlightsListResId;
    private int stateListResId;
    private int postTourImageResId;
    private int navMenuImageResId;
    private int heroImageResId;

    /**
     * The parameter order differs from the field declaration order, but each argument is assigned
     * by name, so the mapping holds as long as the constants follow this parameter list.
     */
    Cities(@StringRes int nameResId,
           @StringRes int tourSelectedResId,
           @DrawableRes int iconUnselectedResId,
           @DrawableRes int iconSelectedResId,
           @DrawableRes int stateListResId,
           @DrawableRes int highlightsListResId,
           @DrawableRes int postTourImageResId,
           @DrawableRes int navMenuImageResId,
           @DrawableRes int heroImageResId) {
        this.nameResId = nameResId;
        this.tourSelectedResId = tourSelectedResId;
        this.iconSelectedResId = iconSelectedResId;
        this.iconUnselectedResId = iconUnselectedResId;
        this.highlightsListResId = highlightsListResId;
        this.stateListResId = stateListResId;
        this.postTourImageResId = postTourImageResId;
        this.navMenuImageResId = navMenuImageResId;
        this.heroImageResId = heroImageResId;
    }

    /**
     * Scans every constant and keeps the last one whose localized name equals the argument,
     * ignoring case; returns null when none matches. Because it compares with toString, passing a
     * constant name such as SAN_FRANCISCO matches only if the name resource's text equals it, and
     * results can differ by device language. A null argument throws NullPointerException at
     * equalsIgnoreCase.
     */
    public static Cities getCity(String city) {
        Cities foundCity = null;
        for (Cities c : Cities.values()) {
            if (city.equalsIgnoreCase(c.toString())) {
                foundCity = c;
            }
        }
        return foundCity;
    }

    /**
     * Resolves the tour-selected string through the application context on each call, so the tag
     * follows the resource for the current configuration.
     */
    public String getCityAnalyticsTag() {
        return BBTApplication.getInstance().getApplicationContext().getString(tourSelectedResId);
    }

    /**
     * Each getter returns a raw resource id, not a loaded drawable.
     */
    public int getHeroImageResId() {
        return heroImageResId;
    }

    /**
     * Returns the illustration drawable passed as the sixth constructor argument.
     */
    public int getHighlightsListResId() {
        return highlightsListResId;
    }


    /**
     * The selected icon is the fourth constructor argument, even though its field is declared
     * before the unselected one.
     */
    public int getIconSelectedResId() {
        return iconSelectedResId;
    }


    /**
     * The unselected icon is the third constructor argument, e.g. muscut_normal_unselected for
     * MUSCAT.
     */
    public int getIconUnselectedResId() {
        return iconUnselectedResId;
    }

    /**
     * The nav menu image is the eighth argument; SINGAPORE shares generic_nav_image here.
     */
    public int getNavMenuImageResId() {
        return navMenuImageResId;
    }

    public int getPostTourImageResId() {
        return postTourImageResId;
    }

    /**
     * The state list drawable is the fifth argument, e.g. chicago_statelist for CHICAGO.
     */
    public int getStateListResId() {
        return stateListResId;
    }

    /**
     * Returns the localized display name instead of the constant name, so name() and valueOf()
     * still use identifiers like NEW_YORK, while string concatenation, logging and getCity use the
     * resource text.
     */
    @Override
    public String toString() {
        return BBTApplication.getInstance().getApplicationContext().getString(nameResId);
    }


}
