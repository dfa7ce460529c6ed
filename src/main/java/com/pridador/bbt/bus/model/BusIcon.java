package com.pridador.bbt.bus.model;

import androidx.annotation.DrawableRes;

import com.pridador.bbt.R;

/**
 * The icon drawn inside a bus marker: a plain bus, or a bus with a live guide on board. The
 * drawables are decoded as bitmaps.
 */
public enum BusIcon {
    BUS(R.drawable.real_time_bus_icon),
    CONDUCTOR(R.drawable.live_guide_icon);

    @DrawableRes
    private final int drawableResId;

    BusIcon(@DrawableRes int drawableResId) {
        this.drawableResId = drawableResId;
    }

    @DrawableRes
    public int getDrawableResId() {
        return drawableResId;
    }
}
