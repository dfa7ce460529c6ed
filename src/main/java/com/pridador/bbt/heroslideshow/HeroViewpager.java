package com.pridador.bbt.heroslideshow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home screen's hero slideshow; HeroImageAdapter supplies its pages.
 */
public class HeroViewpager extends ViewPager {

    public HeroViewpager(Context context) {
        super(context);
    }

    public HeroViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
