/*
 * Turns a position plus an icon choice into centred MarkerOptions for the marker managers. The
 * bitmaps themselves come from BitMapTools. This helper picks the sizes and colours passed to it
 * and caches scaled drawable descriptors by resource id, so repeated category pins reuse one
 * descriptor.
 */
package com.pridador.bbt.explore.map.marker;

import android.util.SparseArray;

import com.pridador.bbt.bus.model.BusIcon;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerIconHelper {
    private BitMapTools bitMapTools;
    /**
     * A one-entry colour array, so the default colour can go through the same multi-colour circle
     * call that hubs use.
     */
    private int[] defaultColours;

    /**
     * Sizes handed to BitMapTools: hub route circles use pinSize, and small attraction circles use
     * smallCircleSize.
     */
    private int pinSize = 40;
    private int smallCircleSize = 30;
    private SparseArray<BitmapDescriptor> bitmapCache = new SparseArray<>();

    public MarkerIconHelper(BitMapTools bitMapTools, int defaultColour) {

        this.bitMapTools = bitMapTools;
        this.defaultColours = new int[]{defaultColour};
    }

    private MarkerOptions createMarkerOptions(LatLng latLng, BitmapDescriptor descriptor) {
        // Anchoring at 0.5, 0.5 puts the middle of the icon, not its bottom edge, on the
        // coordinate.
        return new MarkerOptions()
                .position(latLng)
                .icon(descriptor)
                .anchor(0.5f, 0.5f);
    }


    public MarkerOptions getBitMapIconMarkerOptions(LatLng latLng,
                                                     int res) {
        BitmapDescriptor descriptor = getScaledDescriptor(res);
        MarkerOptions markerOptions = createMarkerOptions(latLng, descriptor);
        return markerOptions;
    }

    public MarkerOptions getBitMapNumberIconMarkerOptions(LatLng latLng,
                                                    Integer number, int[] colours) {
        BitmapDescriptor descriptor = bitMapTools.getNumberBitmapDescriptor(number, colours);
        return createMarkerOptions(latLng, descriptor);
    }





    public MarkerOptions getBitMapRouteCircleMarkerOptions(LatLng latLng, int[] colours) {
        BitmapDescriptor descriptor = bitMapTools.getSmallCircleBitmapDescriptor(colours, pinSize);
        return createMarkerOptions(latLng, descriptor);
    }


    public MarkerOptions getBitMapSmallAttractionIconMarkerOptions(LatLng latLng) {
        BitmapDescriptor descriptor = bitMapTools.getSmallCircleBitmapDescriptor(defaultColours, smallCircleSize);
        return createMarkerOptions(latLng, descriptor);
    }

    /**
     * The bus icon depends on both the icon and the stop count, and it is built fresh on each call
     * without caching.
     */
    public MarkerOptions getBitMapIconMarkerOptions(LatLng latLng, BusIcon icon, int numStops) {
        BitmapDescriptor descriptor = bitMapTools.getBusBitmapDescriptor(icon, numStops);
        return createMarkerOptions(latLng, descriptor);

    }


    /**
     * Only this path is cached. A resource id is scaled once, and every later pin with the same id
     * reuses that descriptor.
     */
    private BitmapDescriptor getScaledDescriptor(int res) {
        BitmapDescriptor descriptor = bitmapCache.get(res);
        if (descriptor == null) {
            descriptor = bitMapTools.getScaledBitmapDescriptor(res);
            bitmapCache.put(res, descriptor);
        }
        return descriptor;
    }


}
