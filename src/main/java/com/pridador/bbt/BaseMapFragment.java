package com.pridador.bbt;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class BaseMapFragment extends BaseFragment {

	/**
	 * Default map zoom level
	 */
	public static final int MAP_ZOOM = 16;

	/**
	 * Line thickness ratio
	 */
	public static final float LINE_THICKNESS_RATIO = 0.8f;

	/**
	 * Minimum line thickness
	 */
	public static final float MIN_LINE_THICKNESS = 21;

	// Values used to store the max and min latitude and longitudes from all tour stops
	private double minlat = Integer.MAX_VALUE;
	/**
	 * Starting each min at Integer.MAX_VALUE and each max at Integer.MIN_VALUE lets the first
	 * point set all four. These fields are private and never reset, so the extremes accumulate
	 * over the fragment's life.
	 */
	private double maxlat = Integer.MIN_VALUE;
	private double minlon = Integer.MAX_VALUE;
	private double maxlon = Integer.MIN_VALUE;

	@Override
	public void onResume() {
		System.gc();
		super.onResume();
	}

	@Override
	public void onPause() {
		System.gc();
		super.onPause();
	}

	/**
	 * Stores the max and mins of all tour stops. If any of the lat or longr are greater or less
	 * than the current max and mins they are assigned the new values.
	 * Used when we need to zoom to all tour stops.
	 */
	protected void calcMinMaxLatLon(double lat, double lon) {
		// A single point leaves min equal to max, giving a bounds of zero size.
		if (lat < minlat) {
			minlat = lat;
		}
		if (lat > maxlat) {
			maxlat = lat;
		}
		if (lon < minlon) {
			minlon = lon;
		}
		if (lon > maxlon) {
			maxlon = lon;
		}
	}

	/**
	 * Will zoom the given MapFragment to appropriately show all elements
	 * @param mapFragment the MapFragment that should be zoomed
	 * @param listenerToCallAfterZoom A listener to be called after zoom is complete
	 */
	protected void zoomToSpan(final MapFragment mapFragment, final GoogleMap.OnCameraChangeListener listenerToCallAfterZoom) {

		// create corners of cartesian square in decimal degrees
		// based on min and max latitude and longitude
		final LatLng tr = new LatLng(maxlat, maxlon); // top right
		// Only the four extremes matter; the builder spans all four corners whatever their
		// variable names.
		final LatLng br = new LatLng(maxlat, minlon); // top left
		final LatLng tl = new LatLng(minlat, maxlon); // bottom right
		final LatLng bl = new LatLng(minlat, minlon); // bottom left

		// once created a 'Rectangle' (with 4 LatLng vertices) we can build a LatLngBounds.
		final LatLngBounds bounds = new LatLngBounds.Builder()
		.include(tr).include(br).include(tl).include(bl)
		.build();

		// actually zoom to bounds
		mapFragment.getMap().setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(CameraPosition pos) {
				GoogleMap map = mapFragment.getMap();

				// newLatLngBounds needs a laid-out map, so the zoom waits for the first camera
				// change instead of running at once. The 20 pixel padding keeps edge markers off
				// the map border.
				map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
				// Replacing this listener before going on makes the zoom run once. The caller's
				// listener then receives this change and all later ones, and a null argument
				// simply clears the listener.
				map.setOnCameraChangeListener(listenerToCallAfterZoom);
				if (listenerToCallAfterZoom != null) {
					listenerToCallAfterZoom.onCameraChange(pos);	
				}
			}
		});
	}

}
