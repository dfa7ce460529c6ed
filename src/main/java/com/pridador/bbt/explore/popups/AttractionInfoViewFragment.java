/*
 * Shows a popup card for one attraction, identified by the id that newInstance stores in the
 * arguments. onCreateView reads that id and loads the attraction from the injected dao, which
 * setInjector must fill first. It then fills the title, a shortened description and the image, and
 * sets up two buttons that share this click listener and are told apart by their view tags.
 * onClick either opens the attraction's detail screen or sends a route from the last known
 * location to the attraction to the weakly held DirectionsListener. The directions button is
 * hidden when neither location permission is granted or when the attraction is out of walking
 * distance.
 */
package com.pridador.bbt.explore.popups;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.explore.map.DirectionsListener;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.repository.objectbox.AttractionDao;
import com.pridador.bbt.util.WalkingDistanceChecker;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class AttractionInfoViewFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Read from the arguments in onCreateView and passed on as the extra for the detail screen.
	 */
	private long                attractionId;
	private IAttraction         attraction;
	/**
	 * Starts as an empty reference rather than null, so get() simply returns null until
	 * setDirectionsListener is called. Being weak, it does not keep the listener reachable.
	 */
	private WeakReference<DirectionsListener> directionsListener = new WeakReference<>(null);

	@Inject
	AttractionDao attractionDao;

	/**
	 * provides the last known location and checks whether the attraction is within walking distance
	 */
	private WalkingDistanceChecker walkingDistanceChecker;

	public AttractionInfoViewFragment() {
	}

	public static AttractionInfoViewFragment newInstance(long attractionId) {
		AttractionInfoViewFragment fragment = new AttractionInfoViewFragment();
		Bundle                     args     = new Bundle();
		// The key must match the one read back in onCreateView.
		args.putLong("attractionId", attractionId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Check which request we're responding to
		if (requestCode == 1) {
			// Make sure the request was successful
			if (resultCode == Activity.RESULT_OK) {
				data.getStringExtra("editTextValue");
			}
		}
	}

	@Override protected int getLayout() {
		return 0;
	}

	@Override protected void observeViewModel() {

	}

	@Override
	public void onClick(View v) {

		Object clickTag = v.getTag();

		// The tags "info" and "directions" are set in onCreateView.
		if (clickTag.equals("info")) {
			Intent intent = new Intent(getContext(), AttractionDetailActivity.class);
			intent.putExtra("attractionId", attractionId);
			// Started through the hosting activity with code 50, so the result goes to the
			// activity's onActivityResult, not to the code-1 branch above.
			getActivity().startActivityForResult(intent, 50);
		} else if (clickTag.equals("directions")) {
			// Either fine or coarse permission is enough. This is the inverse of the test that
			// hides the button in onCreateView.
			if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
					== PackageManager.PERMISSION_GRANTED

					||

					ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
							== PackageManager.PERMISSION_GRANTED))

			{
				if (walkingDistanceChecker != null) {
					Location lastLocation = walkingDistanceChecker.getLastKnownLocation();
					// With no fix yet, the click does nothing.
					if (lastLocation != null) {
						LatLng from = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

						LatLng to = new LatLng(attraction.getLatitude(), attraction.getLongitude());

						if(directionsListener.get() != null) {
							directionsListener.get().showDirections(from, to, null);
						}
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_attraction_info_view, container, false);

		if(getArguments() != null) {
			attractionId = getArguments().getLong("attractionId");

			// blockingGet waits on the calling (UI) thread until the dao returns the attraction.
			attraction = attractionDao.attraction(attractionId).blockingGet();
		}

		// The checker exists only when an attraction was loaded, so the walking-distance test
		// below runs only then.
		if (attraction != null) {
			walkingDistanceChecker = new WalkingDistanceChecker(getActivity());
		}

		TextView title =
				(TextView) view.findViewById(R.id.attraction_title);

		TextView description = (TextView) view.findViewById(R.id.attraction_description);

		Button directions_button = (Button) view.findViewById(R.id.button_attraction_more_info);

		directions_button.setOnClickListener(this);

		directions_button.setTag("info");

		Button directions = (Button) view.findViewById(R.id.button_attraction_directions);

		// Only hides the button when both permissions are missing. The in-range branch below can
		// still attach the listener to the hidden button.
		if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED

				&&

				ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
						!= PackageManager.PERMISSION_GRANTED)) {

			if (directions != null) {
				directions.setVisibility(View.GONE);
			}
		}

		// The button gets its listener and tag only when the attraction is in range. Otherwise it
		// is hidden.
		if (walkingDistanceChecker != null) {
			if (!walkingDistanceChecker.isAttractionWithinWalkingDistance(attraction)) {
				if (directions != null) {
					directions.setVisibility(View.GONE);
				}
			} else {
				if (directions != null) {

					directions.setOnClickListener(this);
					directions.setTag("directions");
				}
			}
		}

		ImageView attractionImage =
				(ImageView) view.findViewById(R.id.attraction_image);

		title.setText(attraction.getName());

		String info = attraction.getOverview();

		// Each fact is appended after the overview with a bullet and a blank line. For example,
		// "Old fort." with one fact "Built in stone" gives "Old fort.• Built in stone\n \n".
		for(int i=0;i< attraction.getFacts().size();i++){
			info +="\u2022 "+attraction.getFacts().get(i);
			info += "\n \n";
		}

		// Keeps the first 60 characters and appends the truncate string. A 75-character text
		// becomes 60 characters plus the suffix, while a 60-character text is left unchanged.
		if(info.length() > 60) {
			info = info.substring(0, 60);
			info += getString(R.string.truncate);
		}

		description.setText(info);

		Picasso.with(getActivity()).setLoggingEnabled(true);

		Picasso.with(getActivity())
				.load(attraction.getImageUrl())
				.into(attractionImage);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the listener and the loaded attraction when the fragment is destroyed.
		directionsListener.clear();
		attraction = null;
	}

	@Override
	public void setInjector() {
		// Fills attractionDao through the application component. This must happen before
		// onCreateView queries it.
		BBTApplication.getInstance().getComponent().inject(this);
	}

	public void setDirectionsListener(DirectionsListener directionsListener) {
		// The caller must keep the listener strongly reachable elsewhere, or get() may return
		// null.
		this.directionsListener = new WeakReference<>(directionsListener);
	}
}
