/*
 * Draws each route as a coloured polyline plus rotated arrow markers, both parsed from coordinate
 * strings stored on the route. Line and arrows are kept together per route identifier, so
 * filtering and z-ordering act on both at once. setGoogleMap must be called before addRoutes,
 * because drawing uses the map without a null check. Arrow bitmaps are built from two drawables,
 * tinted with the route colour, scaled for screen density and cached per colour. Route colours and
 * visibility state come from RouteHelper and its RouteSummary objects.
 */
package com.pridador.bbt.explore.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import com.pridador.bbt.R;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IRoute;
import com.pridador.bbt.routes.RouteHelper;
import com.pridador.bbt.routes.RouteSummary;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RouteManager {

    private GoogleMap googleMap;
    private RouteHelper routeHelper;

    /**
     * Keyed by route identifier. setFilter looks entries up by the summary's route name, so the
     * two values must match for filtering to reach the drawn overlay.
     */
    private HashMap<String, RouteOverlay> routeOverlays = new HashMap<>();
    /**
     * Arrow descriptors cached by colour value. clear leaves this cache in place, so it carries
     * over to a new map.
     */
    private SparseArray<BitmapDescriptor> colourDescriptors = new SparseArray<>();
    private Context context;
    private float zIndex = 0;

    public RouteManager(Context context, RouteHelper routeHelper) {
        this.routeHelper = routeHelper;
        this.context = context;

    }

    private void addRoute(IRoute route) {
        // Route line
        RouteSummary routeSummary = routeHelper.getRouteSummary(route.getId());
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(getOffsetPoints(route))
                .color(routeHelper.getRouteColour(route.getId()))
                .zIndex(zIndex)
                .width(16);
        Polyline polyline = googleMap.addPolyline(polylineOptions);
        // Arrows are created after the polyline and use the same zIndex.
        routeOverlays.put(route.getIdentifier(), new RouteOverlay(polyline, createArrowMarkers(route)));
    }

    private ArrayList<Marker> createArrowMarkers(IRoute route) {

        ArrayList<Marker> markers = new ArrayList<>();

        // Each space-separated entry is expected as longitude,latitude,angle. Entries with a
        // different number of fields are skipped.
        String[] directionStops = route.getOffsetDirections().split(" ");

        for (String line : directionStops) {
            String latLngAngle[] = line.split(",");
            if (latLngAngle.length != 3) {
                continue;
            }
            try {
                // Index 1 is passed as latitude and index 0 as longitude. NumberFormatException is
                // an IllegalArgumentException, so a bad number, like a colour string that
                // Color.parseColor rejects, drops only that one arrow.
                markers.add(createArrowMarker(latLngAngle[1], latLngAngle[0], latLngAngle[2], route.getColourHex()));
            } catch (IllegalArgumentException e) {
                // invalid colour or number
            }
        }

        return markers;
    }




    private List<LatLng> getOffsetPoints(IRoute route) {
        String stopPoints = route.getOffsetCoordinates();
        List<LatLng> offsetList = new ArrayList<>();

        // Points are space-separated longitude,latitude pairs, e.g. "153.02,-27.47" becomes
        // LatLng(-27.47, 153.02). Pairs are not checked here, so a parse exception propagates out
        // of addRoutes.
        String[] coords = stopPoints.split(" ");
        for (String coord : coords) {
            String[] latlng = coord.split(",");
            float lat = Float.parseFloat(latlng[1]);
            float lng = Float.parseFloat(latlng[0]);
            LatLng latLng = new LatLng(lat, lng);
            offsetList.add(latLng);
        }

        return offsetList;
    }

    public void addRoutes(List<IRoute> routes) {
        for (IRoute route : routes) {
            addRoute(route);
        }
    }

    /**
     * Drops the references to drawn overlays and to the map. The arrow descriptor cache is kept.
     */
    public void clear() {
        routeOverlays.clear();
        googleMap = null;
    }


    public List<RouteSummary> getRouteSummaries(ICity city) {
        return routeHelper.getRouteSummaries(city);
    }


    public void setFilter(Integer routeId, boolean display) {

        // The summary's visibility is set even when no overlay has been drawn for this route.
        RouteSummary currentRouteSummary = routeHelper.getRouteSummary(routeId);
        currentRouteSummary.setVisible(display);
        RouteOverlay routeOverlay = routeOverlays.get(currentRouteSummary.getRouteName());
        if (routeOverlay != null) {
            routeOverlay.polyline.setVisible(display);
            for (Marker marker : routeOverlay.arrows) {
                marker.setVisible(display);
            }
        }
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        for (RouteOverlay routeOverlay : routeOverlays.values()) {
            routeOverlay.polyline.setZIndex(zIndex);
            for (Marker marker : routeOverlay.arrows) {
                marker.setZIndex(zIndex);
            }
        }
    }


    private Marker createArrowMarker(String latitudeStr,
                             String longitudeStr,
                             String angleStr,
                             String colourHexStr) throws IllegalArgumentException {
        LatLng latLng = new LatLng(Float.parseFloat(latitudeStr), Float.parseFloat(longitudeStr));
        // Marker rotation is in degrees clockwise.
        Float angle = Float.parseFloat(angleStr);

        int colour = Color.parseColor(colourHexStr);
        BitmapDescriptor descriptor = getArrowDescriptor(colour);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(descriptor)
                .rotation(angle)
                .zIndex(zIndex)
                .visible(true);
        return googleMap.addMarker(markerOptions);

    }

    private BitmapDescriptor getArrowDescriptor(int colour) {
        BitmapDescriptor descriptor = colourDescriptors.get(colour);
        if (descriptor == null) {
            // The arrow is 24 by 16 dp. At 480 dpi scaleForDensity turns that into a 72 by 48
            // pixel bitmap.
            Bitmap bitmap = Bitmap.createBitmap(scaleForDensity(24), scaleForDensity(16), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            // The outline is drawn first so the tinted fill lands on top of it.
            drawStrokeArrow(canvas, rect);
            drawFillArrow(canvas, rect, colour);

            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            colourDescriptors.put(colour, descriptor);

        }
        return descriptor;
    }

    private void drawStrokeArrow(@NotNull Canvas canvas, Rect rect) {
        Bitmap base = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_stroke);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(base, null, rect, paint);
        // The decoded drawable is needed only for this one draw and is recycled at once; the
        // canvas bitmap already holds the drawn pixels.
        base.recycle();
    }

    private void drawFillArrow(@NotNull Canvas canvas, Rect rect, int colour) {
        Bitmap base = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow_fill);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP keeps the drawable's alpha and paints the route colour over it, so only the
        // arrow shape is coloured.
        paint.setColorFilter(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(base, null, rect, paint);
        base.recycle();
    }

    private int scaleForDensity(float sizeInDp) {
        // Multiplies by densityDpi / 160 and truncates, so 24 dp at 240 dpi gives 36 pixels.
        return (int) (sizeInDp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Pairs a route's polyline with its arrow markers, so setFilter and setZIndex update both
     * together.
     */
    private class RouteOverlay {

        final Polyline polyline;
        final List<Marker> arrows;

        RouteOverlay(Polyline polyline, List<Marker> arrows) {
            this.polyline = polyline;
            this.arrows = arrows;
        }
    }
}
