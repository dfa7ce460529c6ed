package com.pridador.bbt;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The old app's tour data, one instance per process: the tour bundles on offer and, for the open
 * tour, its hubs, the hubs of the selected route and its attractions. They start empty; the tree
 * holds no code that downloads or parses tour bundles into them.
 */
public class Data {

	private static Data instance;

	public List<Tour> bundle_selection = new ArrayList<Tour>();

	public List<Hub> tour_hubs = new ArrayList<Hub>();

	/**
	 * The selected route's hubs, in route order, as positions in tour_hubs.
	 */
	public List<Integer> route_hubs = new ArrayList<Integer>();

	public List<Attraction> tour_attractions = new ArrayList<Attraction>();

	/**
	 * The attractions left by the attraction filter; null until a filter has been applied.
	 */
	public List<Attraction> tour_filtered_attractions = null;

	public static synchronized Data getInstance(Context context) {
		if (instance == null) {
			instance = new Data();
		}
		return instance;
	}
}
