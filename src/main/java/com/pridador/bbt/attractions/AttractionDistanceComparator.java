/*
 * Orders attractions by spherical distance from a fixed origin, nearest first. As a side effect it
 * records the smallest distance seen in any comparison.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.model.IAttraction;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Comparator;

public class AttractionDistanceComparator implements Comparator<IAttraction> {
	
	/**
	 * Starts at Double.MAX_VALUE and only ever decreases. Sorting a one-element list makes no
	 * comparisons, so callers compare that element with itself to record its distance.
	 */
	private Double smallestDistance = Double.MAX_VALUE;
	
	private final LatLng origin;
	
	public AttractionDistanceComparator(LatLng origin) {
		this.origin = origin;
	}

	@Override
	public int compare(IAttraction attraction1, IAttraction attraction2) {

		LatLng location1 = new LatLng(attraction1.getLatitude(), attraction1.getLongitude());
		LatLng location2 = new LatLng(attraction2.getLatitude(), attraction2.getLongitude());

		// Both distances are recomputed on every comparison; nothing is cached.
		Double distance1 = distanceTo(location1);
		Double distance2 = distanceTo(location2);

		if(distance1 < smallestDistance){
			smallestDistance = distance1;
		}

		if(distance2 < smallestDistance){
			smallestDistance = distance2;
		}

		return distance1.compareTo(distance2);
	}
	
	private Double distanceTo(LatLng latLng) {
		return SphericalUtil.computeDistanceBetween(origin, latLng);
	}
	
	public Double getSmallestDistance() {
		return smallestDistance;
	}

}
