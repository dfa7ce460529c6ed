package com.pridador.bbt.attractions;

import android.location.Location;

import java.util.function.Consumer;

/**
 * Receives the last known location for an AttractionListFragment and hands it to the fragment's
 * distance sort. A null location (none known, or no permission) sorts nothing.
 */
class LastLocationCallback implements Consumer<Location> {

    private final AttractionListFragment fragment;

    LastLocationCallback(AttractionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Location location) {
        AttractionListFragment.onLocationReceived(fragment, location);
    }
}
