/*
 * Shows tour attractions and hubs as tappable pins on a zoomable stylized map image or, after the
 * toggle button is pressed, on a Google Maps fragment, next to a list that can be filtered. Filter
 * buttons call filterList, which asks Data to narrow tour_filtered_attractions and then rebuilds
 * the list adapter and, once Google Maps is loaded, the markers. List positions and marker snippet
 * indexes both point into that filtered list, so they are only meaningful for the filter that
 * produced them. The Google map is created on the first toggle and gets its markers and route
 * polylines from Data. onResume centres both maps on MainApplication.LAST_ATTRACTION or on
 * data.current_hub, then consumes the hub request.
 */
package com.pridador.bbt.route;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridador.bbt.Attraction;
import com.pridador.bbt.AttractionType;
import com.pridador.bbt.BaseMapFragment;
import com.pridador.bbt.Data;
import com.pridador.bbt.Hub;
import com.pridador.bbt.MainApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.Stop;
import com.pridador.bbt.Tour.Route;
import com.pridador.bbt.utils.StylizedMap;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Explore tab: shows tour attractions and hubs on the stylized map or, once toggled, a Google map,
 * with filter buttons and a list. mCurrentType and the list view are static, so they are shared by
 * every instance; mCurrentType outlives a recreated fragment, while the list view is released in
 * onDestroy.
 */
public class Explore extends BaseMapFragment {
	/**
	 * Log tag used by loadRoutes.
	 */
	private final String TAG = Explore.class.getSimpleName();

	/**
	 * Static, but reassigned from Data.getInstance on every onCreateView. The data.getTour* filter
	 * calls have their return values ignored; the list and pins then read
	 * data.tour_filtered_attractions.
	 */
	private static Data data;

	/**
	 * Active filter, or null when none is active. Pressing the current filter's button again
	 * clears it.
	 */
	private static FilterType mCurrentType;
	private StylizedMap mBaseMap;
	/**
	 * Static list view that onDestroy sets to null, which is why redrawList checks it for null
	 * first.
	 */
	private static ListView mAttractionsList;
	/**
	 * Replaced on every filterList call; redrawList reattaches this same instance.
	 */
	private static AttractionsListAdapter mAttractionsListText;
	private Button btnListToggle, btnWishlist, btnAttractions, btnInclusions, btnLandmark, btnShopping, btnDining, btnToggleMap;
	/**
	 * Becomes true after the first loadGoogleMap and never goes back to false. It records that the
	 * map exists, not that it is visible.
	 */
	private boolean isGoogleMapsInUse = false;
	private boolean mIsListVisible = false;
	/**
	 * True while the stylized map is showing; only toggleMapButtonImage reads it.
	 */
	private Boolean bbtMapVisible = true;
	/**
	 * Set only by activeTab; onResume resumes the map fragment only when this is true.
	 */
	private boolean isActiveTab = false;
	/**
	 * Null until the first map toggle, so every Google Maps path checks it.
	 */
	protected MapFragment mapFragment;

	/**
	 * Hit box for a pin, in pixels, used in tap tests on the stylized map.
	 */
	private int PIN_HEIGHT, PIN_WIDTH;

	/**
	 * Saves the filter as an enum ordinal, so reordering the FilterType constants changes what a
	 * saved state restores to.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mCurrentType != null) {
			outState.putInt("mCurrentType", mCurrentType.ordinal());
		}
	}

	public enum FilterType {
		WISHLIST, ATTRACTIONS, INCLUSIONS, LANDMARKS, SHOPPING, DINING
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		data = Data.getInstance(getActivity());
		View view = inflater.inflate(R.layout.tour_explore, container, false);
		// Converts the 39x33 dp pin size to pixels with rounding: at density 2, 39*2+0.5 = 78.5
		// truncates to 78 and 33*2+0.5 = 66.5 truncates to 66.
		PIN_HEIGHT = (int) (39 * getResources().getDisplayMetrics().density + 0.5f);
		PIN_WIDTH = (int) (33 * getResources().getDisplayMetrics().density + 0.5f);

		btnListToggle = (Button) view.findViewById(R.id.btn_list_toggle);
		mAttractionsList = (ListView) view.findViewById(R.id.filtered_list);
		mAttractionsList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		btnWishlist = (Button) view.findViewById(R.id.btn_wishlist);
		btnAttractions = (Button) view.findViewById(R.id.btn_attractions);
		btnInclusions = (Button) view.findViewById(R.id.btn_inclusions);
		btnLandmark = (Button) view.findViewById(R.id.btn_landmarks);
		btnShopping = (Button) view.findViewById(R.id.btn_shopping);
		btnDining = (Button) view.findViewById(R.id.btn_dining);
		
		// mCurrentType is static and may already equal the saved type; filterList then treats the
		// call as a second press and clears the filter.
		if(savedInstanceState!=null){
			if(savedInstanceState.containsKey("mCurrentType")){
				FilterType type = FilterType.values()[savedInstanceState.getInt("mCurrentType", 0)];
				filterList(type);
				
			}
			else{
				// A saved state with no key means no filter was active when it was saved.
				clearFilter();
			}
		}

		// Each filter button first sets all six buttons to their off images, then filterList turns
		// on the chosen one, or leaves all off when it toggles the current filter away.
		btnWishlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.WISHLIST);
			}
		});
		btnAttractions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.ATTRACTIONS);
			}
		});
		btnInclusions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.INCLUSIONS);
			}
		});
		btnLandmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.LANDMARKS);
			}
		});
		btnShopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.SHOPPING);
			}
		});
		btnDining.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnOnButtons();
				filterList(FilterType.DINING);
			}
		});

		btnListToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleListDisplay();
			}
		});

		// setup map
		mBaseMap = (StylizedMap) view.findViewById(R.id.base_map);
		mBaseMap.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mBaseMap.setImageUri(MainApplication.map.getPath());
		mBaseMap.setRouteMode(false);
		setupStylizedMapListeners();

		// toggle button
		btnToggleMap = (Button) view.findViewById(R.id.btn_toggle_map_type);
		btnToggleMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flipped before toggleMapType because toggleMapButtonImage reads this value to
				// choose the button's image.
				bbtMapVisible = !bbtMapVisible;
				toggleMapType();
			}
		});
		return view;
	}

	/**
	 * The two landmark clicks run filterList twice. If no filter was set, the first selects
	 * LANDMARKS and the second clears it, leaving every button off. If mCurrentType was already
	 * LANDMARKS, the order is reversed and landmarks end up selected. The posted list toggle runs
	 * after layout; because mIsListVisible starts false, it shows the list.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// select and then deselect the landmark filter
		btnLandmark.performClick();
		btnLandmark.performClick();

		getActivity().findViewById(R.id.map_attractions).post(new Runnable() {
			@Override
			public void run() {
				btnListToggle.performClick();
			}
		});

	}

	/**
	 * Forwards the pause to the child map fragment and turns off the location layer. Clearing
	 * LAST_ATTRACTION means onResume recentres only if something sets it again while this fragment
	 * is paused.
	 */
	@Override
	public void onPause() {
		if (mapFragment != null) {
			GoogleMap gm = mapFragment.getMap();
			if (gm != null) {
				gm.setMyLocationEnabled(false);
			}
			mapFragment.onPause();
		}
		MainApplication.LAST_ATTRACTION = null;
		super.onPause();
	}

	/**
	 * Called by the tab host to forward resume and pause to the Google map fragment, because the
	 * tab's visibility does not follow this fragment's own lifecycle.
	 */
	public void activeTab(boolean active) {
		if (mapFragment != null) {
			if (active) {
				mapFragment.onResume();
			} else {
				mapFragment.onPause();
			}
		}
		isActiveTab = active;
	}

	/**
	 * Releases the static list view and adapter so they do not keep the destroyed view hierarchy
	 * alive.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mAttractionsList = null;
		mAttractionsListText = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isActiveTab && mapFragment != null && mapFragment.getMap() != null)
			mapFragment.onResume();

		if (MainApplication.LAST_ATTRACTION != null) {
			// LAST_ATTRACTION is used as an index into the filtered list, so it must have been set
			// under the same filter.
			final Attraction a = data.tour_filtered_attractions.get(MainApplication.LAST_ATTRACTION);
			if (isGoogleMapsInUse && mapFragment != null && mapFragment.getMap() != null) {
				final GoogleMap googleMap = mapFragment.getMap();
				// A one-shot listener: the next camera change starts an animation to the
				// attraction at zoom 14, then removes itself. Setting it replaces any camera
				// listener already installed.
				googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
					@Override
					public void onCameraChange(CameraPosition arg0) {
						googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(a.getLatitude(), a.getLongitude()), 14f));
						googleMap.setOnCameraChangeListener(null);
					}
				});

			}
			// Before the map image has loaded there is nothing to animate, so the centre is stored
			// as the initial position at scale 1.
			if (mBaseMap.isImageReady())
				mBaseMap.animateCenter(new PointF(a.getPixel_x(), a.getPixel_y())).start();
			else
				mBaseMap.setInitialZoomAndCoords(1f, a.getPixel_x(), a.getPixel_y());

			// If the list is showing, mIsListVisible is forced to true so that the click hides the
			// list and reveals the map with the attraction.
			if (mAttractionsList.getVisibility() == View.VISIBLE) {
				mIsListVisible = true;
				btnListToggle.performClick();
			}
		}
		
		// A pending hub is centred more closely (zoom 18) and cleared at the end, so it is applied
		// only once.
		if (data.current_hub != null) {
			final Hub h = data.current_hub;
			if (isGoogleMapsInUse && mapFragment != null && mapFragment.getMap() != null) {
				final GoogleMap googleMap = mapFragment.getMap();
				googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
					@Override
					public void onCameraChange(CameraPosition arg0) {
						googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(h.getLatitude(), h.getLongitude()), 18f));
						googleMap.setOnCameraChangeListener(null);
					}
				});

			}
			if (mBaseMap.isImageReady()) {
				mBaseMap.animateCenter(new PointF(h.getPixel_x(), h.getPixel_y())).start();
			} else {
				mBaseMap.setInitialZoomAndCoords(1f, h.getPixel_x(), h.getPixel_y());
			}
			
			data.current_hub = null;
		}

		mBaseMap.invalidate();
	}

	/**
	 * The button shows the map type you would switch to: the Google map image while the stylized
	 * map is visible.
	 */
	private void toggleMapButtonImage() {
		if (bbtMapVisible) {
			btnToggleMap.setBackgroundResource(R.drawable.btn_google_map);
		} else {
			btnToggleMap.setBackgroundResource(R.drawable.btn_bbt_map);
		}
	}

	/**
	 * Creates the Google map fragment, adds it to its container and wires the marker and
	 * my-location handlers.
	 */
	private void loadGoogleMap() {
		MapsInitializer.initialize(getActivity().getApplicationContext());
		GoogleMapOptions options = new GoogleMapOptions();
		options.mapType(GoogleMap.MAP_TYPE_NORMAL);
		options.zoomGesturesEnabled(true);
		options.zoomControlsEnabled(false);
		options.compassEnabled(false);
		options.rotateGesturesEnabled(false);
		mapFragment = MapFragment.newInstance(options);

		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.google_map_explore, mapFragment);
		fragmentTransaction.commit();
		// Running the transaction now creates the fragment's view at once, so the getView call
		// below does not return null.
		getFragmentManager().executePendingTransactions();

		// Deferred until the map view is attached; getMap() can still return null, which skips
		// the listener, pin and route setup.
		mapFragment.getView().post(new Runnable() {

			@Override
			public void run() {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

						GoogleMap map = mapFragment.getMap();
						if (map != null) {
							map.getUiSettings().setMyLocationButtonEnabled(false);
							map.setMyLocationEnabled(true);
							map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

								@Override
								public boolean onMarkerClick(Marker marker) {
									// Snippets have the form "hub-3" or "attraction-12". Splitting
									// on "-" gives two parts, and the number indexes
									// data.tour_hubs or tour_filtered_attractions. Returning true
									// consumes the click, so the map's default marker behaviour
									// does not run.
									String snippet = marker.getSnippet();
									String[] items = snippet.split("-");
									if (items.length == 2) {
										int index = Integer.parseInt(items[1]);
										if (snippet.startsWith("attraction")) {
											Intent intent = new Intent(getActivity(), AttractionInfo.class);
											intent.putExtra("attraction_id", index);
											intent.putExtra("show_locate_btn", true);
											startActivity(intent);
										} else if (snippet.startsWith("hub")) {
											Intent intent = new Intent(getActivity(), HubInfo.class);
											intent.putExtra("hub_id", index);
											startActivity(intent);
										}
									}
									return true;
								}
							});
							// Passing true clears the map and draws attraction pins, then hub
							// pins; routes are added afterwards because clear() removes polylines
							// too.
							loadGoogleMapHubPins(true);
							loadRoutes();
						}
					}
				});
			}
		});

		// The my-location button lives in the activity layout. It shows a toast when the map has
		// no location fix yet.
		Button btnMyLocation = (Button) getActivity().findViewById(R.id.btn_my_explore_location);
		btnMyLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View b) {
				final GoogleMap googleMap = mapFragment.getMap();
				if (googleMap == null)
					return;
				googleMap.setMyLocationEnabled(true);
				Location location = googleMap.getMyLocation();
				if (location != null) {
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));		
				} else {
					Toast.makeText(getActivity(), "Unable to find your location.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Sets all six filter buttons to their off images; filterList switches one on afterwards.
	 */
	public void turnOnButtons() {
		btnWishlist.setBackgroundResource(R.drawable.btn_attractions_wishlist_off2x);
		btnAttractions.setBackgroundResource(R.drawable.btn_attractions_attractions_off2x);
		btnInclusions.setBackgroundResource(R.drawable.btn_attractions_inclusions_off2x);
		btnShopping.setBackgroundResource(R.drawable.btn_attractions_shopping_off2x);
		btnLandmark.setBackgroundResource(R.drawable.btn_attractions_landmarks_off2x);
		btnDining.setBackgroundResource(R.drawable.btn_attractions_dining_off2x);
	}

	/**
	 * Selecting the current type clears the filter; any other type becomes current and has Data
	 * narrow the list. In both cases the adapter and pins are rebuilt. Example: with DINING
	 * current, pressing DINING calls clearFilter, so mCurrentType becomes null.
	 */
	public void filterList(FilterType type) {
		if (mCurrentType == type) {
			clearFilter();
		} else {
			mCurrentType = type;
			switch (type) {
			case ATTRACTIONS:
				data.getTourAttractions();
				btnAttractions.setBackgroundResource(R.drawable.btn_attractions_attractions_on2x);
				break;
			case DINING:
				data.getTourDining();
				btnDining.setBackgroundResource(R.drawable.btn_attractions_dining_on2x);
				break;
			case INCLUSIONS:
				data.getTourInclusions();
				btnInclusions.setBackgroundResource(R.drawable.btn_attractions_inclusions_on2x);
				break;
			case LANDMARKS:
				data.getTourLandmarks();
				btnLandmark.setBackgroundResource(R.drawable.btn_attractions_landmarks_on2x);
				break;
			case SHOPPING:
				data.getTourShopping();
				btnShopping.setBackgroundResource(R.drawable.btn_attractions_shopping_on2x);
				break;
			case WISHLIST:
				data.getTourWishlist();
				btnWishlist.setBackgroundResource(R.drawable.btn_attractions_wishlist_on2x);
				break;
			default:
				break;
			}
		}

		// A fresh adapter makes the list reread its count from the newly filtered data.
		mAttractionsListText = new AttractionsListAdapter();
		mAttractionsList.setAdapter(mAttractionsListText);
		if (mBaseMap != null)
			mBaseMap.invalidate();
		// Passing true redraws hubs and routes as well, because the pin loader clears every
		// marker.
		if(isGoogleMapsInUse)
			loadGoogleMapAttractionPins(true);
	}

	private void clearFilter() {

		data.clearAttractionsFilter();
		turnOnButtons();
		mCurrentType = null;
	}

	/**
	 * Hides the map-type toggle while the list covers the map. The button text names the view it
	 * would switch to. The flag flips last, so it describes the state this call just produced.
	 */
	public void toggleListDisplay() {
		if (mIsListVisible) {
			getView().findViewById(R.id.filtered_list).setVisibility(View.GONE);
			getView().findViewById(R.id.btn_toggle_map_type).setVisibility(View.VISIBLE);
			btnListToggle.setText("List");
		} else {
			getView().findViewById(R.id.filtered_list).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.btn_toggle_map_type).setVisibility(View.GONE);
			btnListToggle.setText("Map View");
		}
		mBaseMap.invalidate();
		mIsListVisible = !mIsListVisible;
	}
	
	/**
	 * The first call creates the Google map. Visibility is swapped based on the stylized map's
	 * current visibility, not on bbtMapVisible.
	 */
	private void toggleMapType(){
		if (!isGoogleMapsInUse) {
			loadGoogleMap();
			isGoogleMapsInUse = true;
		}

		toggleMapButtonImage();
		mBaseMap.invalidate();
		if (mBaseMap.getVisibility() == View.VISIBLE) {
			mBaseMap.setVisibility(View.GONE);
			getView().findViewById(R.id.google_map_container).setVisibility(View.VISIBLE);
		} else {
			mBaseMap.setVisibility(View.VISIBLE);
			getView().findViewById(R.id.google_map_container).setVisibility(View.GONE);
		}
	}

	/**
	 * Clears the map, optionally draws attraction pins (passing false so they do not call back
	 * here), then adds one marker per hub. Each hub's coordinates go to calcMinMaxLatLon before
	 * zoomToSpan runs with the route-width listener.
	 */
	private void loadGoogleMapHubPins(boolean loadAttractions) {
		if (mapFragment != null) {
			mapFragment.getMap().clear();

			if (loadAttractions)
				loadGoogleMapAttractionPins(false);

			for (int i = 0; i < data.tour_hubs.size(); i++) {
				Hub h = data.tour_hubs.get(i);
				double lat = h.getLatitude();
				double lon = h.getLongitude();
				calcMinMaxLatLon(lat, lon);
				LatLng point = new LatLng(lat, lon);
				String text = "";

				// The label is drawn only when every stop at the hub has the same number. Stops
				// numbered 4 and 4 give "4"; stops numbered 4 and 7 give an empty label.
				Set<Integer> stops = new HashSet<Integer>();
				for (Stop s : h.getStops()) {
					stops.add(s.getNumber());
				}
				if (stops.size() == 1) {
					text = "" + stops.toArray()[0];
				}

				// Decoded resource bitmaps are immutable, and a Canvas needs a mutable bitmap, so
				// the pin is copied as ARGB_8888 before drawing on it.
				Bitmap bm = (BitmapFactory.decodeResource(getResources(), h.getPin_res()).copy(Bitmap.Config.ARGB_8888, true));
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.WHITE);
				paint.setTextSize((int) (12 * getResources().getDisplayMetrics().density + 0.5f));
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setAntiAlias(true);

				Canvas canvas = new Canvas(bm);
				// The text is centred horizontally, with its baseline about 1 dp below the
				// vertical middle of the pin.
				canvas.drawText(text, bm.getWidth() / 2, (bm.getHeight() / 2) + (int) (1 * getResources().getDisplayMetrics().density + 0.5f), paint);

				mapFragment.getMap().addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(bm)).snippet("hub-" + i));
			}

			zoomToSpan(mapFragment, onCameraChangeListener);
		}
	}

	/**
	 * With loadHubs true, hubs are drawn first, then attractions, then routes. With false, only
	 * attraction pins are added, on a map that has just been cleared.
	 */
	private void loadGoogleMapAttractionPins(boolean loadHubs) {
		if (mapFragment != null) {
			mapFragment.getMap().clear();

			if (loadHubs)
				loadGoogleMapHubPins(false);

			// Declared outside the loop, so an attraction whose first type matches no case keeps
			// the previous attraction's pin.
			int id = -1;
			for (int i = 0; i < data.tour_filtered_attractions.size(); i++) {
				Attraction a = data.tour_filtered_attractions.get(i);
				double lat = a.getLatitude();
				double lon = a.getLongitude();
				LatLng point = new LatLng(lat, lon);

				// Only the first type picks the pin; a wishlisted attraction always uses the
				// wishlist pin instead.
				switch ((AttractionType) a.getTypes().get(0)) {
				case ATTRACTION:
					id = R.drawable.pin_attraction2x;
					break;
				case SHOPPING:
					id = R.drawable.pin_shopping2x;
					break;
				case LANDMARK:
					id = R.drawable.pin_landmark2x;
					break;
				case DINING:
					id = R.drawable.pin_dining2x;
					break;
				case INCLUSION:
					id = R.drawable.pin_inclusion2x;
					break;
				default:
					break;
				}
				if (a.isFavourited()) {
					id = R.drawable.pin_wishlist2x;
				}
				Bitmap bm = (BitmapFactory.decodeResource(getResources(), id).copy(Bitmap.Config.ARGB_8888, true));
				mapFragment.getMap().addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(bm)).snippet("attraction-" + i));
			}
			if (loadHubs)
				loadRoutes();
		}
	}

	/**
	 * Reruns the wishlist filter so an attraction that has just been unfavourited drops out. It
	 * then reattaches the existing adapter and reloads the pins, and records the filter name for
	 * crash reports.
	 */
	public void redrawList() {
		if (mAttractionsList != null) {
			if (mCurrentType == FilterType.WISHLIST) {
				data.getTourWishlist();
			}
			mAttractionsList.setAdapter(mAttractionsListText);
			if (isGoogleMapsInUse && mapFragment != null && mapFragment.getMap() != null)
				loadGoogleMapAttractionPins(true);
		}
		Crashlytics.setString("filter type",mCurrentType==null?"null":mCurrentType.name());
		if (mBaseMap != null)
			mBaseMap.invalidate();
	}

	static class ViewHolder {
		Button favourite;
		TextView textView;

	}

	/**
	 * Built with no items of its own; getCount and getView read data.tour_filtered_attractions
	 * directly.
	 */
	private class AttractionsListAdapter extends ArrayAdapter<String> {
		public AttractionsListAdapter() {
			super(getActivity(), R.layout.explore_attraction_row);
		}

		@Override
		public int getCount() {
			return data.tour_filtered_attractions.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(R.layout.explore_attraction_row, parent, false);

				holder.textView = (TextView) convertView.findViewById(R.id.txt_attraction_name);
				holder.favourite = (Button) convertView.findViewById(R.id.btn_favourite);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Sets the star on every bind, because a recycled row may still show another
			// attraction's state.
			holder.favourite.setBackgroundResource(data.tour_filtered_attractions.get(position).isFavourited() ? R.drawable.route_star_on2x : R.drawable.route_star_off2x);

			holder.favourite.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// After toggling the favourite, both maps are redrawn so the wishlist pin
					// appears or disappears. The star is then set from the updated favourite
					// state.
					data.toggleFavourite(data.tour_filtered_attractions.get(position));
					mBaseMap.invalidate();
					if (mapFragment != null && mapFragment.getMap() != null)
						loadGoogleMapAttractionPins(true);

					v.setBackgroundResource(data.tour_filtered_attractions.get(position).isFavourited() ? R.drawable.route_star_on2x : R.drawable.route_star_off2x);
				}
			});

			// Passes the row position, an index into the filtered list; unlike a tap on the
			// stylized map, it does not set full_list.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), AttractionInfo.class);
					intent.putExtra("attraction_id", position);
					intent.putExtra("show_locate_btn", true);
					startActivity(intent);
				}
			});

			holder.textView.setText(data.tour_filtered_attractions.get(position).getName());
			// The typeface is loaded from assets again on every row bind.
			Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "DINRoundPro-Medium.otf");
			holder.textView.setTypeface(tf, Typeface.BOLD);

			return convertView;
		}
	}

	/**
	 * A confirmed single tap is converted to image coordinates and tested against hubs first, then
	 * attractions, and the first hit opens its info screen. Attractions are searched in the
	 * unfiltered tour_attractions, which is why full_list is passed.
	 */
	void setupStylizedMapListeners() {
		final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (mBaseMap.isImageReady()) {
					PointF sCoord = mBaseMap.viewToSourceCoord(e.getX(), e.getY());
					Hub hub;
					Attraction a;
					for (int i = 0; i < data.tour_hubs.size(); i++) {
						hub = data.tour_hubs.get(i);
						if (hub.doesIntesectWith(sCoord, PIN_WIDTH, PIN_HEIGHT)) {
							Intent intent = new Intent(getActivity(), HubInfo.class);
							intent.putExtra("hub_id", i);
							startActivity(intent);
							return true;
						}
					}
					for (int i = 0; i < data.tour_attractions.size(); i++) {
						a = data.tour_attractions.get(i);
						if (a.doesIntesectWith(sCoord, PIN_WIDTH, PIN_HEIGHT)) {
							Intent intent = new Intent(getActivity(), AttractionInfo.class);
							intent.putExtra("attraction_id", i);
							intent.putExtra("full_list", true);
							intent.putExtra("show_locate_btn", true);
							startActivity(intent);
							return true;
						}
					}
				}
				return true;
			}
		});
		mBaseMap.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	/**
	 * Polylines from the latest loadRoutes; the camera listener resizes them.
	 */
	private ArrayList<Polyline> lines;

	/**
	 * Draws one polyline per route that has coordinates, coloured by identifier: red, blue or
	 * yellow, with any other identifier drawn green. The width is zoom*0.8 capped at 21, so zoom
	 * 14 gives 11.2 and zoom 27 would give 21.6, capped to 21.
	 */
	private void loadRoutes() {
		if (mapFragment != null) {
			GoogleMap map = mapFragment.getMap();
			lines = new ArrayList<Polyline>();
			List<Route> routes = data.tour.getRoutes();
			int color;
			for (Route route : routes) {
				if (route.getCoordinates() != null && route.getCoordinates().size() > 0) {
					Log.d(TAG, "Route Coords: " + route.getCoordinates().size());
					if (route.getIdentifier().equals("red"))
						color = R.color.route_red;
					else if (route.getIdentifier().equals("blue"))
						color = R.color.route_blue;
					else if (route.getIdentifier().equals("yellow"))
						color = R.color.route_yellow;
					else
						color = R.color.route_green;
					lines.add(map.addPolyline(new PolylineOptions().addAll(route.getCoordinates()).color(getResources().getColor(color)).width(Math.min(21, map.getCameraPosition().zoom * .8f))));
				}
			}
		}
	}

	/**
	 * Passed to zoomToSpan. It keeps route widths at zoom*0.8, capped at 21, as the camera moves.
	 */
	GoogleMap.OnCameraChangeListener onCameraChangeListener = new GoogleMap.OnCameraChangeListener() {
		@Override
		public void onCameraChange(CameraPosition pos) {
			for (Polyline line : lines) {
				line.setWidth(Math.min(21, pos.zoom * .8f));
			}
		}
	};
}
