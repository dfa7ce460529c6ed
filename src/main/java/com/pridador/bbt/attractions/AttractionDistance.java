/*
 * A mutable holder that pairs an attraction with the point its distance was measured from and that
 * distance.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.model.IAttraction;
import com.google.android.gms.maps.model.LatLng;

public class AttractionDistance {
	
	private LatLng origin;
	
	private IAttraction attraction;
	
	/**
	 * In AttractionDistanceSorterImpl this is the smallest SphericalUtil distance, in metres. It
	 * is boxed, so it can hold null.
	 */
	private Double distance;

	public AttractionDistance(LatLng origin, IAttraction attraction, Double distance) {
		this.attraction = attraction;
		this.distance = distance;
		this.origin = origin;
	}

	public IAttraction getAttraction() {
		return attraction;
	}

	public Double getDistance() {
		return distance;
	}

	public LatLng getOrigin() {
		return origin;
	}

	public void setAttraction(IAttraction attraction) {
		this.attraction = attraction;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setOrigin(LatLng origin) {
		this.origin = origin;
	}

}
