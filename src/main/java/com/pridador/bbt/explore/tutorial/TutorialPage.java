/*
 * Lists the four tutorial pages. Each one ties an icon drawable and title, content and button
 * string resources to ids that the getters return. The adapter chooses which pages to show, and
 * the fragment rebuilds its page from the stored ordinal.
 */
package com.pridador.bbt.explore.tutorial;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.pridador.bbt.R;

/**
 * Defines each possible tutorial page: what the icon, title and content will be displayed, as well as the text displayed on the next/done button
 */
public enum TutorialPage {
    /**
     * TutorialPageFragment saves pages by ordinal, so reordering these constants changes which
     * page a saved argument restores.
     */
    BUS_LOCATIONS(R.drawable.real_time_bus_icon,
                  R.string.title_live_buses,
                  R.string.live_buses_content,
                  R.string.next_button),
    LIVE_GUIDES(R.drawable.live_guide_icon,
                R.string.title_live_guides,
                R.string.live_guide_content,
                R.string.next_button),
    BUS_STOP(R.drawable.bus_stop_icon,
             R.string.title_bus_stop,
             R.string.bus_stop_content,
             R.string.next_button),
    /**
     * Only this page uses the done label. It is always added last by the adapter, so the final
     * page's button reads done.
     */
    LOST(R.drawable.are_you_lost_icon,
         R.string.title_are_you_lost,
         R.string.are_you_lost,
         R.string.done_button);

    private int buttonResId;
    private int contentResId;
    private int iconResId;
    private int titleResId;

    TutorialPage(@DrawableRes int icon,
                 @StringRes int title,
                 @StringRes int content,
                 @StringRes int button) {

        iconResId = icon;
        titleResId = title;
        contentResId = content;
        buttonResId = button;
    }

    public int getButtonResId() {
        return buttonResId;
    }

    public int getContentResId() {
        return contentResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

}
