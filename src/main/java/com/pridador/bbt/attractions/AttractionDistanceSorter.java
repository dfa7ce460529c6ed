/*
 * A contract for finding the attraction nearest a point and listing attractions in distance order.
 * It also converts a stored hub walking distance into minutes and tests them against a 20-minute
 * limit.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.model.IAttraction;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;

import java.util.List;

public interface AttractionDistanceSorter {
	
	void clear();
	
	AttractionDistance getAttractionDistance(LatLng origin);
	
	List<IAttraction> getDistanceOrderedAttractions(int count);
	
	Single<AttractionDistance> getNearestAttraction(LatLng origin);

	double getHubWalkingDistance();

	void setHubWalkingDistance(double distance);

	int getWalkingTimeInMins();

	boolean isWalkingTimeGreaterThan20mins();

}
