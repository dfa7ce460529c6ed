/*
 * Extends UAWebView so that an over-scroll inside the page tells its owning HeroWebviewFragment to
 * enable the surrounding view pager.
 */
package com.pridador.bbt.heroslideshow;

import android.content.Context;
import android.util.AttributeSet;

import com.urbanairship.widget.UAWebView;

public class HeroWebview extends UAWebView {

    private Context context;
    private HeroWebviewFragment fragment;
    private HeroWebview self;

    public HeroWebview(Context context) {
        super(context);
        this.context = context;
        this.self = this;
    }

    public HeroWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Notifies the fragment before the superclass handling runs. setFragment must have been called
     * first, because fragment is only assigned there.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        fragment.setViewPager(true);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * HeroWebviewFragment.onCreateView calls this right after inflating the view.
     */
    public void setFragment(HeroWebviewFragment fragment) {
        this.fragment = fragment;
    }
}
