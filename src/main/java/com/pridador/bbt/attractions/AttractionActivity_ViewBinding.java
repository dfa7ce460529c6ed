/*
 * Looks up the view pager, toolbar and tab layout of an AttractionActivity by id and stores them
 * in its fields, then clears them again when unbind is called. The one-argument constructor
 * searches the window's decor view and hands off to the two-argument one, and unbind is allowed
 * once per binding.
 */
package com.pridador.bbt.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class AttractionActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here is how a second unbind is detected.
     */
    private AttractionActivity target;


    @UiThread
    public AttractionActivity_ViewBinding(AttractionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttractionActivity_ViewBinding(AttractionActivity target, View source) {
        this.target = target;

        target.attractionSectionsViewPager = Utils.findRequiredViewAsType(source, R.id.attraction_list_sections_viewpager, "field 'attractionSectionsViewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttractionActivity target = this.target;
        // A repeated call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attractionSectionsViewPager = null;
        target.toolbar = null;
        target.tabLayout = null;
    }
}
