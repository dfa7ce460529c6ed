/*
 * Shows one tour route as an ordered sequence of hubs, on either a stylized map image or a Google
 * map that the user can toggle between. The shared Data object supplies the tour, the route's hub
 * list (route_hubs, whose entries index tour_hubs) and the attractions. mHub is a position in
 * route_hubs. Spinner selection, the previous/next buttons and hub marker taps all update mHub and
 * then call loadHub, which rebuilds the stop badges and the attraction list and pans the maps. The
 * Google map is created the first time the user toggles to it, and its pins and route lines are
 * built only once its view is attached.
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
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.pridador.bbt.utils.StylizedMap;
import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Route extends BaseMapFragment {
	
	private final String TAG = Route.class.getSimpleName();
	/**
	 * Static, so every instance shares it; onCreateView assigns it before any other method reads
	 * it.
	 */
	private static Data data;
	private boolean isGoogleMapsInUse = false;
	private Button btnToggleMap;
	private boolean mIsListVisible = false;
	private StylizedMap mBaseMap;
	/**
	 * A position in data.route_hubs, not a tour_hubs index; it is saved under the key "mHub" so
	 * onCreateView can read it back.
	 */
	private int mHub = 0;
	/**
	 * Holds the route identifier key, which is compared against route identifiers, stop colours
	 * and the key_* strings.
	 */
	private String mCurrentRoute;
	/**
	 * Kept so the camera listener can rescale every polyline when the zoom changes.
	 */
	private ArrayList<Polyline> lines;
	/**
	 * Kept so the next pin load can remove the previous markers before adding new ones.
	 */
	private ArrayList<Marker> stopMarkers;
	private ArrayList<Marker> attractionMarkers;
	protected MapFragment mapFragment;
	private TextView mHubName;
	private LinearLayout hubStops;
	private static ListView attractionsList;
	private static RelativeLayout attractionsListHeader;
	private static AttractionsListAdapter attractionsListText;
	/**
	 * Pin size in pixels, used as the hit box when a tap on the stylized map is tested against
	 * hubs and attractions.
	 */
	private int PIN_HEIGHT, PIN_WIDTH;
	
	@Override
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("mHub", mHub);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tour_route, container, false);

		data = Data.getInstance(getActivity().getApplicationContext());
		
		// Restore saved instance state
		if (savedInstanceState != null) {
			mHub = savedInstanceState.getInt("mHub", 0);
		}
		
		// Converts dp to pixels with rounding: at density 2.0, 39 * 2 + 0.5 = 78.5, which
		// truncates to 78; at density 1.5, 58.5 + 0.5 gives 59.
		PIN_HEIGHT = (int) (39 * getResources().getDisplayMetrics().density + 0.5f);
		PIN_WIDTH = (int) (33 * getResources().getDisplayMetrics().density + 0.5f);

		attractionsListHeader = (RelativeLayout) view.findViewById(R.id.stop_attraction_list_header);
		attractionsList = (ListView) view.findViewById(R.id.stop_attraction_list);
		attractionsList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		
		hubStops = (LinearLayout) view.findViewById(R.id.ll_hub_stops);
		
		mHubName = (TextView) view.findViewById(R.id.txt_stop_name);
		
		// Localised labels are built in the order of getRoutes(), and an identifier that matches
		// none of the four keys adds no entry; selectedRouteIdx ends up as the label position of
		// the tour's default route.
		ArrayList<String> routeColours = new ArrayList<String>();
		int selectedRouteIdx = -1;
		try {

		for(com.pridador.bbt.Tour.Route route : data.tour.getRoutes()) {
			String colour = route.getIdentifier();
			if (colour.equals(getResources().getString(R.string.key_red))) {
				routeColours.add(getResources().getString(R.string.route_colour_red));
			} else if(colour.equals(getResources().getString(R.string.key_green))) {
				routeColours.add(getResources().getString(R.string.route_colour_green));
			} else if(colour.equals(getResources().getString(R.string.key_blue))) {
				routeColours.add(getResources().getString(R.string.route_colour_blue));
			} else if(colour.equals(getResources().getString(R.string.key_yellow))) {
				routeColours.add(getResources().getString(R.string.route_colour_yellow));
			}
			if(colour.equals(data.tour.getDefaultRoute())) {
				selectedRouteIdx = routeColours.size() - 1;
			}
		}
		} catch (NullPointerException npe) {
			if (data == null) {
				Crashlytics.log("data is null");
			} else if (data.tour == null) {
				Crashlytics.log("data.tour is null. data.last_tour_id " + data.last_tour_id + " lastModified " + data.lastModified);
			} else if (data.tour.getRoutes() == null) {
				Crashlytics.log("data.tour.getRoutes is null");
			}

			Crashlytics.logException(npe);
			getActivity().finish();
			return view;
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
		        R.layout.empty_spinner, routeColours);
		adapter.setDropDownViewResource(R.layout.spinner_route_select);
		final Spinner routeSelector = (Spinner) view.findViewById(R.id.spinner_route);
		routeSelector.setAdapter(adapter);
		routeSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// The first callback always does a full load; after that, reselecting the route
			// already shown does nothing.
			private boolean initialized = false;
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View selectedView, int i,
					long rowId) {
				// The spinner position is used directly as an index into getRoutes(), relying on
				// the same order routeColours was built in.
				com.pridador.bbt.Tour.Route selectedRoute = data.tour.getRoutes().get(i);
				if (!(initialized && selectedRoute.getIdentifier().equals(mCurrentRoute))) {
					if (!initialized) {
						initialized = true;
					}
					
					mCurrentRoute = selectedRoute.getIdentifier();

					Crashlytics.setString("route", mCurrentRoute);

					TextView routeTitle = (TextView) getActivity().findViewById(R.id.txt_route_title);
					routeTitle.setText(getLocalisedRouteColour(mCurrentRoute) + " " + getResources().getString(R.string.title_route));
					// This refills data.route_hubs for the chosen route, and it must run before
					// mHub is read through route_hubs below.
					data.getHublistForRoute(selectedRoute.getIdentifier());
					mHub = (selectedRoute.getDefaultHub());
					mBaseMap.setCurrentRoute(mCurrentRoute);
					mBaseMap.invalidate();
					// Hub pins depend on the route, so they are redrawn only when the Google map
					// already exists; attraction pins do not depend on the route.
					if (isGoogleMapsInUse) {
						loadGoogleMapHubPins();
					}
					loadHub(data.route_hubs.get(mHub));
					
					// Log the route to Analytics
					String flurryEvent = "Route Selected";
					Map<String, String> flurryParams = new HashMap<String, String>();
					flurryParams.put("tour", data.tour.getName());
					flurryParams.put("colour",  mCurrentRoute);
					FlurryAgent.onStartSession(getActivity(), "FLURRY_API_KEY");
					FlurryAgent.onEvent(flurryEvent, flurryParams);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {}

		});
		// The selection is delivered to the listener later, not during this call, so the direct
		// setup below runs first.
		if (selectedRouteIdx != -1) {
			routeSelector.setSelection(selectedRouteIdx);
		}	
		
		// Initial route state is set directly, so the title, hub list and map are ready before any
		// spinner callback arrives.
		mCurrentRoute = data.tour.getDefaultRoute();
		TextView routeTitle = (TextView) view.findViewById(R.id.txt_route_title);
		routeTitle.setText(getLocalisedRouteColour(mCurrentRoute) + " " + getResources().getString(R.string.title_route));

		data.getHublistForRoute(mCurrentRoute);
		mHub = (data.tour.getRouteByColour(mCurrentRoute).getDefaultHub());
		
		ImageView mPrevious = (ImageView) view.findViewById(R.id.btn_previous_stop);
		ImageView mNext = (ImageView) view.findViewById(R.id.btn_next_stop);

		mPrevious.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				goPrevious();
			}
		});

		mNext.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				goNext();
			}
		});

		mBaseMap = (StylizedMap) view.findViewById(R.id.base_map);
		
		mBaseMap.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		mBaseMap.setImageUri(MainApplication.map.getPath());
		mBaseMap.setCurrentRoute(mCurrentRoute);
		// route_hubs maps the hub position to a tour_hubs index; the stylized map starts at zoom
		// 1.0, centred on that hub's pixel coordinates.
		Hub h = data.tour_hubs.get(data.route_hubs.get(mHub));
		mBaseMap.setInitialZoomAndCoords(1.0f, h.getPixel_x(), h.getPixel_y());
		setupStylizedMapListeners();
		
		
		// Showing the list raises both maps' bottom margin to the stop bar height plus the list
		// height minus 17dp, and hiding it drops the margin back to 17dp. panToHub re-centres the
		// current hub in the resized area.
		view.findViewById(R.id.stop_title_bar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mIsListVisible == false) {
					attractionsListHeader.setVisibility(View.VISIBLE);
					attractionsList.setVisibility(View.VISIBLE);
					attractionsList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.growin));
					((RelativeLayout.LayoutParams) getActivity().findViewById(R.id.google_map_container).getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.stop_name_bar) + getResources().getDimensionPixelSize(R.dimen.attraction_list_height) - (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
					((RelativeLayout.LayoutParams) getActivity().findViewById(R.id.base_map).getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.stop_name_bar) + getResources().getDimensionPixelSize(R.dimen.attraction_list_height) - (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
					panToHub();
				} else {
					attractionsList.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shrinkout));
					attractionsList.setVisibility(View.GONE);
					attractionsListHeader.setVisibility(View.GONE);
					((RelativeLayout.LayoutParams) getActivity().findViewById(R.id.base_map).getLayoutParams()).bottomMargin = (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
					((RelativeLayout.LayoutParams) getActivity().findViewById(R.id.google_map_container).getLayoutParams()).bottomMargin = (int) (17 * getResources().getDisplayMetrics().density + 0.5f);
					panToHub();
				}
				// The flag is flipped after either branch, so the next tap does the opposite.
				mIsListVisible = !mIsListVisible;
			}
		});
		
		// Sends the route position mHub, not a tour_hubs index, together with the route key.
		View.OnClickListener infoListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HubInfo.class);
				intent.putExtra("hub_id", mHub);
				intent.putExtra("route", mCurrentRoute);
				startActivity(intent);
			}
		};
		
		view.findViewById(R.id.btn_stop_info).setOnClickListener(infoListener);
		view.findViewById(R.id.txt_stop_info).setOnClickListener(infoListener);
		
		btnToggleMap = (Button) view.findViewById(R.id.btn_toggle_map_type);
		btnToggleMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flipped before toggleMapType, so the button shows the icon of the map the user
				// can switch to next.
				bbtMapVisible = !bbtMapVisible;
				toggleMapType();
			}
		});
		
		return view;
	}
	
	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        
        // mBaseMap is still null only when onCreateView returned early from its catch block.
        if (mBaseMap == null) {
        	return;
        }
        loadHub(data.route_hubs.get(mHub));
        mBaseMap.invalidate();
	}
	
	@Override
	public void onPause() {
		// Turns off the my-location layer and forwards the pause to the nested map fragment.
		// Clearing LAST_ATTRACTION means onResume re-centres only if it is set again after this
		// pause.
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Swaps the image for a transparent colour and drops this fragment's reference to the
		// view.
		if (mBaseMap != null) {
			mBaseMap.setImageResource(android.R.color.transparent);
			mBaseMap = null;
		}
	}
	
	private boolean isActiveTab = false;
	/**
	 * Forwards resume or pause to the nested map fragment and records the flag that onResume
	 * checks before resuming it.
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

	@Override
	public void onResume() {
		super.onResume();
		
		StylizedMap baseMap = (StylizedMap) getView().findViewById(R.id.base_map);
		baseMap.invalidate();
		if (isActiveTab) {
			if (mapFragment != null && mapFragment.getMap() != null) {
				mapFragment.onResume();
			}
		}
		
		// Centres the Google map at zoom 14 on the attraction stored in
		// MainApplication.LAST_ATTRACTION, but only if the Google map is in use.
		if (MainApplication.LAST_ATTRACTION != null) {
			
			Attraction a = data.tour_attractions.get(MainApplication.LAST_ATTRACTION);
			if(isGoogleMapsInUse) {
				if (mapFragment != null && mapFragment.getMap() != null) {
					mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(a.getLatitude(), a.getLongitude()), 14F));
				}
			}
		}
	}
	
	private Boolean bbtMapVisible = true;
	/**
	 * The first call creates the Google map, and isGoogleMapsInUse stays true afterwards. Each
	 * call swaps visibility between the two maps based on mBaseMap's current state.
	 */
	private void toggleMapType() {
		if (!isGoogleMapsInUse) {
			loadGoogleMap();
			isGoogleMapsInUse = true;
		}

		toggleMapButtonImage();
		
		if (mBaseMap.getVisibility() == View.VISIBLE) {
			mBaseMap.setVisibility(View.GONE);
			getActivity().findViewById(R.id.google_map_container).setVisibility(View.VISIBLE);
		} else {
			mBaseMap.setVisibility(View.VISIBLE);
			getActivity().findViewById(R.id.google_map_container).setVisibility(View.GONE);
		}
	}
	
	private void toggleMapButtonImage() {
		if (bbtMapVisible) {
			btnToggleMap.setBackgroundResource(R.drawable.btn_google_map);
		} else {
			btnToggleMap.setBackgroundResource(R.drawable.btn_bbt_map);
		}
	}
	
	/**
	 * Line width is zoom * 0.8 capped at 21, so zoom 15 gives 12 and zoom 20 gives 16.
	 */
	GoogleMap.OnCameraChangeListener onCameraChangeListener = new GoogleMap.OnCameraChangeListener() {
	    @Override
	    public void onCameraChange(CameraPosition position) {
	    	for (Polyline p : lines) {
				p.setWidth(Math.min(21, position.zoom * 0.8f));
	    	}
	    }
	};
	
	private void loadGoogleMap() {
		MapsInitializer.initialize(getActivity().getApplicationContext());
		GoogleMapOptions options = new GoogleMapOptions();
		options.mapType(GoogleMap.MAP_TYPE_NORMAL);
		options.zoomGesturesEnabled(true);
		options.zoomControlsEnabled(false);
		options.compassEnabled(false);
		options.rotateGesturesEnabled(false);
		// options disable the zoom buttons, compass and rotation; executePendingTransactions runs
		// the add at once, so the mapFragment.getView() call below has a view to post to.
		mapFragment = MapFragment.newInstance(options);
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.google_map_route, mapFragment);
		fragmentTransaction.commit();
		getFragmentManager().executePendingTransactions();
		
		// Posting defers setup until the map view is attached, since getMap() can return null
		// before then. Pins and routes load only once the map is available, and the load methods
		// fetch the map again.
		mapFragment.getView().post(new Runnable() {
			@Override
			public void run() {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						GoogleMap map = mapFragment.getMap();
						if (map != null) {
							map.getUiSettings().setMyLocationButtonEnabled(false);
							map.setOnCameraChangeListener(onCameraChangeListener);
							map.setMyLocationEnabled(true);
							// Marker snippets are "hub-<position in route_hubs>" or
							// "attraction-<tour_attractions index>". Splitting "hub-3" on "-"
							// gives two parts and index 3. Returning true consumes the click, so
							// the map's default info window and camera move do not happen.
							map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
								@Override
								public boolean onMarkerClick(Marker marker) {
									String snippet = marker.getSnippet();
									String[] items = snippet.split("-");
									if (items.length == 2) {
										int index = Integer.parseInt(items[1]);
										if (snippet.startsWith("attraction")) {

											 Intent intent = new Intent(getActivity(), AttractionInfo.class);
											 intent.putExtra("attraction_id", index);
											 intent.putExtra("full_list", true);
											 intent.putExtra("show_locate_btn", true);
											 startActivity(intent);

										} else if (snippet.startsWith("hub")) {
											Crashlytics.setInt("Clicked_hub_index", index);
											mHub = index;
											loadHub(data.route_hubs.get(index));
										}
									}
									return true;
						    	}
							});
							loadGoogleMapHubPins();
							loadGoogleMapAttractionPins();
							loadRoutes();
						}
					}
				});
			}
	    });

		// getMyLocation() can return null before the location layer has a fix, which shows the
		// toast instead of moving the camera.
		Button btnMyLocation = (Button) getActivity().findViewById(R.id.btn_my_route_location);
		btnMyLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoogleMap googleMap = mapFragment.getMap();
				googleMap.setMyLocationEnabled(true);

				Location myLocation = googleMap.getMyLocation();
				if (myLocation != null) {
					googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 16F));
				} else {
					Toast.makeText(getActivity(), "Unable to find your location.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * The Google camera moves to zoom 16 only once that map exists. The stylized-map animation is
	 * posted so it runs after pending layout, and only once the image is ready.
	 */
	private void panToHub() {
		final Hub h = data.tour_hubs.get(data.route_hubs.get(mHub));
		if(isGoogleMapsInUse && mapFragment != null) {
			LatLng latLng = new LatLng(h.getLatitude(),h.getLongitude());
			mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16F));
		}
		
		final StylizedMap styledMap = (StylizedMap) getActivity().findViewById(R.id.base_map);

		styledMap.post(new Runnable() {
			@Override
			public void run() {
				if(styledMap.isImageReady()) {
					styledMap.animateCenter(new PointF(h.getPixel_x(), h.getPixel_y())).start();
				}
			}
		});
	}

	/**
	 * Wraps around: with 5 hubs, position 4 goes to 0, and goPrevious takes 0 to 4.
	 */
	private void goNext() {
		if (mHub < data.route_hubs.size() - 1) {
			mHub += 1;
		} else {
			mHub = 0;
		}

		loadHub(data.route_hubs.get(mHub));
	}

	private void goPrevious() {
		if (mHub > 0) {
			mHub -= 1;
		} else {
			mHub = data.route_hubs.size() - 1;
		}
		loadHub(data.route_hubs.get(mHub));
	}
	
	/**
	 * id is a tour_hubs index; data.current_hub is set first because filterAttractionsByHub below
	 * uses its number.
	 */
	private void loadHub(int id) {
		
		data.current_hub = data.tour_hubs.get(id);		
		
		mHubName.setText(data.tour_hubs.get(id).getName());
		
		Log.d(TAG, "Route: " + mCurrentRoute + " Hub name: " + data.tour_hubs.get(id).getName() + " ID: " + id);
		
		// Old badges are removed so each hub shows only its own stops.
		hubStops.removeAllViews();
		for(Stop stop : data.tour_hubs.get(id).getStops()) {
			TextView number = new TextView(getActivity());
			number.setText("" + stop.getNumber());
			number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			number.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			number.setGravity(android.view.Gravity.CENTER);
			number.setTextColor(Color.WHITE);
			((LinearLayout.LayoutParams) number.getLayoutParams()).rightMargin = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
			((LinearLayout.LayoutParams) number.getLayoutParams()).leftMargin = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
			// The badge background follows the stop's colour key, and a colour matching none of
			// the four keys gets no background.
			if(stop.getColor().equals(getResources().getString(R.string.key_red))) {
				number.setBackgroundResource(R.drawable.stopbutton_red2x);
			} else if(stop.getColor().equals(getResources().getString(R.string.key_blue))) {
				number.setBackgroundResource(R.drawable.stopbutton_blue2x);
			} else if(stop.getColor().equals(getResources().getString(R.string.key_green))) {
				number.setBackgroundResource(R.drawable.stopbutton_green2x);
			} else if(stop.getColor().equals(getResources().getString(R.string.key_yellow))) {
				number.setBackgroundResource(R.drawable.stopbutton_yellow2x);
			}
			hubStops.addView(number);
		}
		
		// This fills data.tour_stop_attractions, which the new adapter reads in getCount and
		// getView, so it must come before the adapter is set.
		data.filterAttractionsByHub(data.current_hub.getNumber());
		
		attractionsListText = new AttractionsListAdapter();
		attractionsList.setAdapter(attractionsListText);
		attractionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
					
			}
		
		});
		
		panToHub();
	}

	private void loadRoutes() {
		if (mapFragment == null) {
			return;
		}
		GoogleMap map = mapFragment.getMap();
		// The list is rebuilt here for the camera listener. Identifiers are compared against
		// literal strings rather than the key_* resources, and any identifier other than red, blue
		// or yellow is drawn green.
		lines = new ArrayList<Polyline>();
		List<com.pridador.bbt.Tour.Route> routes = data.tour.getRoutes();
		for (com.pridador.bbt.Tour.Route r : routes) {	
			if(r.getCoordinates() != null && r.getCoordinates().size() > 0) {
				Log.d(TAG, "Route Coords: " + r.getCoordinates().size());
				int color = R.color.route_green;
				if(r.getIdentifier().equals("red")) {
					color = R.color.route_red;
				} else if(r.getIdentifier().equals("blue")) {
					color = R.color.route_blue;
				} else if(r.getIdentifier().equals("yellow")) {
					color = R.color.route_yellow;
				}
				lines.add(map.addPolyline((new PolylineOptions())
			    		.addAll(r.getCoordinates())
			    		.color(getResources().getColor(color))
			    		.width(Math.min(21, map.getCameraPosition().zoom * 0.8f))
			    ));
			}
		}
	}

	/**
	 * Removes old hub markers, picks the blank pin for mCurrentRoute, draws a number onto a copy
	 * of it for each hub, and adds markers only for hubs that are in route_hubs. It finishes by
	 * moving the camera to the current hub at zoom 16.
	 */
	private void loadGoogleMapHubPins() {
		if (mapFragment == null) {
			return;
		}
		if (stopMarkers != null) {
			for (Marker marker : stopMarkers) {
				marker.remove();
			}
		}
		stopMarkers = new ArrayList<Marker>();
		int id = -1;

		if (mCurrentRoute.equals(getResources().getString(R.string.key_red))) {
			id = R.drawable.stop_blank_red2x;
		} else if (mCurrentRoute.equals(getResources().getString(R.string.key_blue))) {
			id = R.drawable.stop_blank_blue2x;
		} else if (mCurrentRoute.equals(getResources().getString(R.string.key_yellow))) {
			id = R.drawable.stop_blank_yellow2x;
		} else if (mCurrentRoute.equals(getResources().getString(R.string.key_green))) {
			id = R.drawable.stop_blank_green2x;
		}
		
		for (int i = 0; i < data.tour_hubs.size(); i++) {
			Hub h = data.tour_hubs.get(i);
			
			double lat = h.getLatitude();
			double lon = h.getLongitude();
			
			calcMinMaxLatLon(lat, lon);
			
			LatLng point = new LatLng(lat, lon);
			String text = "";
			// For a hub with several stops, a number is shown only when exactly one stop matches
			// the current route. For example, red 4 and blue 7 on the red route show "4", while
			// two red stops show nothing. A hub with a single stop shows its number whatever its
			// colour.
			if(h.getStops().size() > 1) {
				int count = 0;
				int number = 0;
				for(Stop s : h.getStops()) {
					if(s.getColor().equals(mCurrentRoute)) {
						count++;
						number = s.getNumber();
					}
				}
				if(count == 1) {
					text = "" + number;
				}
			} else {
				text = "" + h.getStops().get(0).getNumber();
			}
			// Decoded resources may be immutable, so a mutable ARGB_8888 copy is made for the
			// Canvas to draw on.
			Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), id).copy(Bitmap.Config.ARGB_8888, true);
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextSize((int) (12 * getResources().getDisplayMetrics().density + 0.5f));
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setAntiAlias(true);
			Canvas canvas = new Canvas(mBitmap);
			// Align.CENTER centres the text horizontally on the middle of the pin, and the
			// baseline sits 1dp below half its height.
			canvas.drawText(text, mBitmap.getWidth()/2, mBitmap.getHeight()/2 + (int) (1 * getResources().getDisplayMetrics().density + 0.5f), paint);
		    
			int j = 0;
			// j is the hub's position in route_hubs, which the marker click uses as mHub. With
			// route_hubs [2, 5, 9], tour hub 5 gets snippet "hub-1" and tour hub 3 gets no marker.
			for(Integer k : data.route_hubs) {
				if (k == i) {
					stopMarkers.add(mapFragment.getMap().addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(mBitmap)).snippet("hub-" + j)));
					break;
				}
				j++;
			}

		}
		Hub h = data.tour_hubs.get(data.route_hubs.get(mHub));
		mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(h.getLatitude(), h.getLongitude()), 16F));
	}
	
	/**
	 * Only the first entry of getTypes() picks the pin, and a favourited attraction always uses
	 * the wishlist pin instead. The snippet carries the tour_attractions index.
	 */
	private void loadGoogleMapAttractionPins() {
		if (mapFragment == null) {
			return;
		}
		if (attractionMarkers != null) {
			for (Marker marker : attractionMarkers) {
				marker.remove();
			}
		}
		attractionMarkers = new ArrayList<Marker>();
		int id = -1;
		for (int i = 0; i < data.tour_attractions.size(); i++) {
			Attraction a = data.tour_attractions.get(i);
			
			double lat = a.getLatitude();
			double lon = a.getLongitude();
			
			LatLng point = new LatLng(lat, lon);
			switch((AttractionType) a.getTypes().get(0)) {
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
			if(a.isFavourited()) {
				id = R.drawable.pin_wishlist2x;
			}
			
			Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), id).copy(Bitmap.Config.ARGB_8888, true);
			
			attractionMarkers.add(mapFragment.getMap().addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(mBitmap)).snippet("attraction-" + i)));

		}
	}

	/**
	 * Has no backing array: the count and rows come straight from data.tour_stop_attractions, so a
	 * new adapter or a reset shows whatever loadHub last filtered.
	 */
	private class AttractionsListAdapter extends ArrayAdapter<String> {
		
		public AttractionsListAdapter() {
			super(getActivity(), R.layout.route_attraction_row);
		}
		
		@Override
		public int getCount() {
			return data.tour_stop_attractions.size();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.route_attraction_row, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.txt_attraction_name);
			ImageView attractionType = (ImageView) rowView.findViewById(R.id.img_attraction_type);
			final Button favourite = (Button) rowView.findViewById(R.id.btn_favourite);

			favourite.setBackgroundResource(data.tour_stop_attractions.get(position).isFavourited() ? R.drawable.route_star_on2x : R.drawable.route_star_off2x);

			// After toggleFavourite, both maps are redrawn so the wishlist pin appears or
			// disappears, and the star is set again from the updated attraction.
			favourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d(TAG, "Clicked favourite!");
					data.toggleFavourite(data.tour_stop_attractions.get(position));
					mBaseMap.invalidate();
					if (mapFragment != null && mapFragment.getMap() != null) {
						loadGoogleMapAttractionPins();
					}
					favourite.setBackgroundResource(data.tour_stop_attractions.get(position).isFavourited() ? R.drawable.route_star_on2x : R.drawable.route_star_off2x);
				}
			});

			// Passes the position within the filtered stop list with stop_list, whereas map taps
			// pass a tour_attractions index with full_list.
			rowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d(TAG, "Clicked row: " + position);
					Intent intent = new Intent(getActivity(), AttractionInfo.class);
					intent.putExtra("stop_list", true);
					intent.putExtra("attraction_id", position);
					intent.putExtra("show_locate_btn", true);
					startActivity(intent);
				}
			});

			textView.setText(data.tour_stop_attractions.get(position).getName());
			
			switch((AttractionType) data.tour_stop_attractions.get(position).getTypes().get(0)) {
				case ATTRACTION:
					attractionType.setImageResource(R.drawable.btn_attraction_attraction);
					break;
				case SHOPPING:
					attractionType.setImageResource(R.drawable.btn_attraction_shopping);
					break;
				case LANDMARK:
					attractionType.setImageResource(R.drawable.btn_attraction_landmark);
					break;
				case DINING:
					attractionType.setImageResource(R.drawable.btn_attraction_dining);
					break;
				case INCLUSION:
					attractionType.setImageResource(R.drawable.btn_attraction_inclusion);
					break;
				default:
					break;
			}
			
			return rowView;
		}
	}

	/**
	 * Setting the same adapter again makes the list rebuild its rows from the current data.
	 */
	public void redrawList() {
		if (attractionsList != null) {
			attractionsList.setAdapter(attractionsListText);
			if (isGoogleMapsInUse) {
				if (mapFragment != null && mapFragment.getMap() != null) {
					loadGoogleMapAttractionPins();
				}
			}
		}
		if (mBaseMap != null) {
			mBaseMap.invalidate();
		}
	}

	/**
	 * Maps a route key to its localised label, and returns null for any other key.
	 */
	private String getLocalisedRouteColour(String unlocalised) {
		return unlocalised.equals(getResources().getString(R.string.key_red)) ? getResources().getString(R.string.route_colour_red) :  
				unlocalised.equals(getResources().getString(R.string.key_green)) ? getResources().getString(R.string.route_colour_green) :
					unlocalised.equals(getResources().getString(R.string.key_blue)) ? getResources().getString(R.string.route_colour_blue) : 
						unlocalised.equals(getResources().getString(R.string.key_yellow)) ? getResources().getString(R.string.route_colour_yellow) : null;
	}
	
	/**
	 * onSingleTapConfirmed fires only when the tap is not part of a double tap. The tap is
	 * converted to source-image coordinates and tested first against the route's hubs, passing the
	 * route position as hub_id, then against every attraction. The first hit opens its detail
	 * screen.
	 */
	void setupStylizedMapListeners() {
		/* Tap detection */
		final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

	        @Override
	        public boolean onSingleTapConfirmed(MotionEvent e) {
	            if (mBaseMap.isImageReady()) {
	            	PointF sCoord = mBaseMap.viewToSourceCoord(e.getX(), e.getY());
	            	
					for(int i = 0; i < data.route_hubs.size(); i++) {
						Hub hub = data.tour_hubs.get(data.route_hubs.get(i));
						if(hub.doesIntesectWith(sCoord, PIN_WIDTH, PIN_HEIGHT)) {
							Intent intent = new Intent(getActivity(), HubInfo.class);
							intent.putExtra("hub_id", i);
							intent.putExtra("route", mCurrentRoute);
							startActivity(intent);
							return true;
						}
					}
					for(int i = 0; i < data.tour_attractions.size(); i++) {
						Attraction a = data.tour_attractions.get(i);
						if(a.doesIntesectWith(sCoord, PIN_WIDTH, PIN_HEIGHT)) {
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
}
