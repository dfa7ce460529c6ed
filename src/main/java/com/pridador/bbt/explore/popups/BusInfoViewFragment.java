/*
 * Shows a small popup for one bus position. newInstance copies the elapsed time, heading, caption
 * and route colour into the arguments, and onCreateView binds the views with ButterKnife.
 * onViewCreated then formats the elapsed time, tints the direction icon with the route colour and
 * hands the caption and time to updateDirectionInfo.
 */
package com.pridador.bbt.explore.popups;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridador.bbt.R;
import com.pridador.bbt.bus.model.TSBusPosition;

public class BusInfoViewFragment extends Fragment {

	private Unbinder unbinder;

	@BindView(R.id.bus_toast_update)
	TextView lastUpdate;

	@BindView(R.id.bus_toast_title)
	TextView    busDirectionTitle;

	@BindView(R.id.bus_toast_direction)
	TextView    directionTv;

	@BindView(R.id.direction_image)
	ImageView    directionIv;

	@BindView(R.id.live_data)
	ImageView   liveDataIv;


	private void updateDirectionInfo(String updatedTime, String direction) {
		lastUpdate.setText(updatedTime);
		// With a null or empty caption, the direction row and update line are hidden and the
		// elapsed time is shown as the title instead.
		if (TextUtils.isEmpty(direction)) {
			directionTv.setVisibility(View.GONE);
			directionIv.setVisibility(View.GONE);
			lastUpdate.setVisibility(View.GONE);
			busDirectionTitle.setText(updatedTime);
		} else {
			directionTv.setText(direction);
		}
	}


	public BusInfoViewFragment() {
	}

	public static BusInfoViewFragment newInstance(TSBusPosition position) {
		BusInfoViewFragment fragment = new BusInfoViewFragment();
		Bundle                     args     = new Bundle();
		// These keys must match the ones read in onViewCreated.
		args.putLong("time.since.last.update", position.getMsecsSinceLastUpdate());
		args.putInt("bus.heading", position.getBusPosition().getHeading());
		args.putString("bus.caption", position.getBusPosition().getCaption());
		args.putInt("route.colour", position.getRouteColour());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_bus_info_view, container, false);
		// The unbinder is kept so that onDestroy can clear the bound fields.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		// The unbinder is null if no view was ever created.
		if ((null != unbinder)) {
			unbinder.unbind();
		}
		super.onDestroy();
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle statusUpdate = getArguments();
		// Assumes the arguments were set by newInstance.
		String Direction = statusUpdate.getString("bus.caption");
		String updatedTime = formatTimeSinceUpdate(statusUpdate.getLong("time.since.last.update"));
		// The route colour int is used as a single-state tint.
		directionIv.setImageTintList(ColorStateList.valueOf(statusUpdate.getInt("route.colour")));

		updateDirectionInfo(updatedTime, Direction);
	}


	private String formatTimeSinceUpdate(long updateTime) {
		Resources r = getResources();
		String result;
		// Under one minute, whole seconds are shown: 45500 ms gives 45. Otherwise whole minutes:
		// 150000 ms gives 2, because integer division truncates.
		if (updateTime < 60*1000) {
			result = r.getString(R.string.bus_update_in_secs, updateTime/1000);
		} else {
			result = r.getString(R.string.bus_update_in_min, updateTime/(60*1000));
		}
		return result;
	}

}
