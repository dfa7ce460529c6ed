/*
 * Popup for one bus hub. onAttach injects dependencies, requests the last location and gets the
 * activity-scoped NearestAttractionViewModel, and onCreate then gives the hub id to
 * hubInfoViewModel. onStart subscribes to the view model's streams, which fill the views on the
 * main thread. The hub location also triggers a nearest-attractions lookup whose result arrives in
 * onChanged. onStop clears the subscriptions, and a click on the directions button sends a route
 * from the last location to the hub to the weakly held listener.
 */
package com.pridador.bbt.explore.popups;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.attractions.AttractionDistanceSorter;
import com.pridador.bbt.attractions.NearestAttractionsAdapter;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.explore.map.DirectionsListener;
import com.pridador.bbt.explore.vm.NearestAttractionResult;
import com.pridador.bbt.explore.vm.NearestAttractionViewModel;
import com.pridador.bbt.helpers.ItemClickSupport;
import com.pridador.bbt.hub.HubHelper;
import com.pridador.bbt.location.LocationHelper;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.routes.RouteHelper;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class HubInfoWindowFragment extends Fragment
		implements Observer<NearestAttractionResult>, View.OnClickListener {
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private ImageView busNumberImage;

	private RecyclerView nearbyAttractionsList;
	private Button       directionsButton;
	/**
	 * Set by the getLastLocation callback or by locationUpdate. While null, a directions click
	 * does nothing.
	 */
	private Location  lastLocation;
	/**
	 * Must be set with setDirectionsListener before the button is clicked, since onClick calls
	 * get() on it.
	 */
	private WeakReference<DirectionsListener> directionsListener;

	@Inject
	LocationHelper       locationHelper;
	@Inject
	AttractionDistanceSorter attractionDistanceSorter;
	@Inject
	RouteHelper          routeHelper;
	@Inject
	HubHelper            hubHelper;
	@Inject
	ViewModelFactory     viewModelFactory;

	@Inject
	HubInfoWindowViewModel hubInfoViewModel;

	private TableLayout busStopsContainer;

	private NearestAttractionViewModel nearestAttractionViewModel;

	/**
	 * Cleared in onStop, and clear() leaves it usable for the subscriptions added in the next
	 * onStart.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	public static HubInfoWindowFragment newInstance(long hubId) {
		HubInfoWindowFragment fragment = new HubInfoWindowFragment();
		Bundle                     args = new Bundle();
		args.putLong("hubId", hubId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Lets the host push a newer fix, which replaces the one from getLastLocation.
	 */
	public void locationUpdate(Location location) {
		this.lastLocation = location;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Injection here must come before onCreate, which already uses hubInfoViewModel.
		BBTApplication.getInstance().getComponent().inject(this);
		getLastLocation();
		// Scoped to the activity, so the same view model instance is shared within that activity.
		nearestAttractionViewModel = ViewModelProviders
				.of(Objects.requireNonNull(getActivity()), viewModelFactory)
				.get(NearestAttractionViewModel.class);
	}

	@Override
	public void onClick(View v) {
		// firstElement takes one hub location per click and then completes. Adding the
		// subscription to disposables lets onStop cancel one that is still pending.
		disposables.add(hubInfoViewModel.location()
						.firstElement()
						.subscribe(hubLocation -> {
									if (lastLocation != null) {
										LatLng from = new LatLng(lastLocation.getLatitude(),
												lastLocation.getLongitude()
										);

										LatLng to =
												new LatLng(hubLocation.latitude, hubLocation.longitude);

										if (directionsListener.get() != null) {
											directionsListener.get().showDirections(from, to, null);
										}
									}

								}

						));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hub id comes from the arguments set in newInstance.
		long hubId = getArguments().getLong("hubId");
		hubInfoViewModel.setSelectedHub(hubId);
	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not taken from container.
		View view = inflater.inflate(R.layout.bus_stop_info, null);
		nearbyAttractionsList = (RecyclerView) view.findViewById(R.id.bus_info_nearby_attractions);
		addressView = (TextView) view.findViewById(R.id.bus_stop_info_address);
		descriptionView = (TextView) view.findViewById(R.id.bus_stop_info_bus_description);
		nameView = (TextView) view.findViewById(R.id.bus_stop_info_name);
		directionsButton = (Button) view.findViewById(R.id.button_bus_stop_directions);
		directionsButton.setOnClickListener(this);
		busStopsContainer = (TableLayout) view.findViewById(R.id.bus_info_bus_stops_container);

		LinearLayoutManager busLayoutManager =
				new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false);
		nearbyAttractionsList.setLayoutManager(busLayoutManager);
		busNumberImage = (ImageView) view.findViewById(R.id.bus_stop_number);
		return view;
	}

	@Override
	public void onDestroy() {
		if (null != nearestAttractionViewModel)
			nearestAttractionViewModel.removeObserver(this);
		nearestAttractionViewModel = null;
		nearbyAttractionsList = null;
		locationHelper = null;
		routeHelper = null;
		hubHelper = null;
		viewModelFactory = null;
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each stream updates views on the main thread, and all of them are dropped in onStop so
		// no view is touched after that.
		disposables.addAll(
				hubInfoViewModel.name()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(name -> nameView.setText(name))
				, hubInfoViewModel.address()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(address -> addressView.setText(address))
				, hubInfoViewModel.description()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(description -> descriptionView.setText(description))
				, hubInfoViewModel.isInWalkingDistance()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(inRange -> {
							directionsButton.setVisibility((inRange) ? View.VISIBLE : View.GONE);
						})
				, subscribeBusStops()
				, hubInfoViewModel.location()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(hubLocation -> {
							// Passes this fragment as the observer, so the result is delivered to
							// onChanged.
							nearestAttractionViewModel
									.getNearestAttractions(
											new LatLng(hubLocation.latitude, hubLocation.longitude),
											getActivity(),
											this
									);
						})
				, hubInfoViewModel.numbers()
						.zipWith(hubInfoViewModel.colors(), Pair::new)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(pair -> busNumberImage.setImageBitmap(drawBusNumbers(pair.first, 128, 128, pair.second))));
	}

	@Override
	public void onStop() {
		disposables.clear();
		super.onStop();
	}

	public void setDirectionsListener(DirectionsListener directionsListener) {
		this.directionsListener = new WeakReference<>(directionsListener);
	}

	@Override
	public void onChanged(@Nullable NearestAttractionResult nearestAttractionResult) {
		// A null or failed result leaves the current list unchanged.
		if ((null != nearestAttractionResult) && nearestAttractionResult.isErrorFree()) {
			List<IAttraction> attractions = nearestAttractionResult.getData();
			nearbyAttractionsList.setAdapter(new NearestAttractionsAdapter(attractions));
			// A click opens the detail screen for the attraction at that position in this result's
			// list.
			ItemClickSupport.addTo(nearbyAttractionsList)
					.setOnItemClickListener((recyclerView, position, v) -> {
										startActivity(
												AttractionDetailActivity
														.getIntent(getContext(), attractions.get(position))
										);
									}
							);
		}
	}

	private void getLastLocation() {
		locationHelper.getLastLocation(location -> lastLocation = location);
	}

	private Disposable subscribeBusStops() {
		return hubInfoViewModel.busStops()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(busStops -> {
					// Clearing first means each new emission replaces the rows rather than
					// appending to them.
					busStopsContainer.removeAllViews();
					for (HubInfoWindowViewModel.BusStop busStop : busStops) {
						addBusStopView(busStop);
					}
				});
	}

	private void addBusStopView(HubInfoWindowViewModel.BusStop busStop) {
		View busStopView = LayoutInflater.from(getContext())
				.inflate(R.layout.bus_stop_stop_info, busStopsContainer, false);
		TextView color =
				(TextView) busStopView.findViewById(R.id.bus_stop_info_routeColor);
		color.setText(busStop.getRouteName());
		ImageView colorSwatch = (ImageView) busStopView.findViewById(R.id.color_swatch);
		int width = 400;
		int height = 400;
		// A 400 by 400 bitmap filled with the route colour serves as the swatch.
		Bitmap swatchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas swatchCanvas = new Canvas(swatchBitmap);
		swatchCanvas.drawColor(busStop.getRouteColor());
		colorSwatch.setImageBitmap(swatchBitmap);

		TextView frequency =
				(TextView) busStopView.findViewById(R.id.bus_stop_info_frequency);
		frequency.setText(busStop.getFrequency());

		// The first and last bus text is set only when both times are present. Otherwise the
		// layout's own text remains.
		if ((busStop.getFirstBus() != null) && (busStop.getLastBus() != null)) {
			TextView times =
					(TextView) busStopView.findViewById(R.id.bus_stop_info_firstBusTime);
			times.setText(getString(R.string.first_and_last_bus, busStop.getFirstBus(), busStop.getLastBus()));
		}
		busStopsContainer.addView(busStopView);
	}

	private Bitmap drawBusNumbers(
			List<Integer> numbers, int height, int width, List<Integer> colors) {
		// Each slot is height plus 8 px wide. With 128 that gives 136 px per number and a bitmap
		// 680 px wide and width px tall, which fits five circles.
		int widthPerNumber = height + 8; //in pixels
		Bitmap bitmap = Bitmap.createBitmap(5*widthPerNumber, width, Bitmap.Config.ARGB_8888);

		// If the two lists differ in length, an empty transparent bitmap is returned.
		if (numbers.size() != colors.size()) {
			return bitmap;
		}

		// bold typeface for the route numbers
		String font = "Helvetica";
		Typeface boldtypeface = Typeface.create(font, Typeface.BOLD);

		Paint myPaint = new Paint();
		myPaint.setStyle(Paint.Style.FILL);
		myPaint.setColor(Color.WHITE);
		myPaint.setTypeface(boldtypeface);
		myPaint.setTextAlign(Paint.Align.CENTER);
		myPaint.setAntiAlias(true);
		myPaint.setTextSize(48);

		Paint paintCircleBorder = new Paint();
		paintCircleBorder.setStyle(Paint.Style.FILL_AND_STROKE);
		paintCircleBorder.setAntiAlias(true);
		paintCircleBorder.setStrokeWidth(8);

		Rect rect = new Rect();
		Canvas canvas = new Canvas(bitmap);
		int i = 0;

		String text;
		// Iterates the colors and reads numbers at the same index i.
		for (int color : colors) {
			text = numbers.get(i).toString();
			myPaint.getTextBounds(text, 0, text.length(), rect);
			// The radius is height/2 - 12, which is 52 for 128, so the limit is 2*52 - 4 = 100 px.
			// Text at least that wide drops the size to 12 for this number and every later one,
			// since the size is never reset.
			if (rect.width() >= 2 * ((height / 2) - 12) - 4) {
				myPaint.setTextSize(12);
			}
			// Centres the text vertically: the baseline is half the canvas height minus the
			// midpoint of ascent and descent. Ascent is negative, so this moves the baseline down.
			int textHeight = (int) (canvas.getHeight() / 2 -
					((myPaint.descent() + myPaint.ascent()) / 2));
			paintCircleBorder.setColor(color);
			// The centre x is i*136 + 64 and the centre y is width/2 = 64, with radius 52. For
			// example, the second number (i = 1) is centred at x = 200.
			canvas.drawCircle(
					(i * widthPerNumber) + (height / 2),
					width / 2,
					(height / 2) - 12,
					paintCircleBorder
			);
			canvas.drawText(
					text,
					(i * widthPerNumber) + (height / 2),
					textHeight,
					myPaint
			);
			i++;
		}
		return bitmap;
	}

}
