/*
 * Loads the onboarded city's attractions once, blocking, in the constructor. getAttractionDistance
 * sorts that list in place by distance from the given origin. getDistanceOrderedAttractions
 * returns the first items in whatever order the last sort left, so it relies on an earlier
 * getAttractionDistance call. The hub walking distance is a separate stored value, divided by 84
 * and rounded to give minutes.
 */
package com.pridador.bbt.attractions;

import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.schedulers.IScheduler;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AttractionDistanceSorterImpl implements AttractionDistanceSorter {

	private List<IAttraction> attractions;

	private IScheduler scheduler;
	private double hubWalkingDistance;

    public AttractionDistanceSorterImpl(OnboardDao onboardDao,
                                        IScheduler scheduler) {

        Observable<List<IAttraction>> onboardData =
                onboardDao.getData().map(AttractionDistanceSorterImpl::loadAttractions);

        // Waits for the first emission. An error, or a stream that completes without emitting,
        // gives an empty list. The cast in loadAttractions does not copy, so later sorts reorder
        // whatever list getAttractions returned.
        attractions = onboardData
                .onErrorReturnItem(Collections.emptyList())
                .blockingFirst(Collections.emptyList());


        this.scheduler = scheduler;
    }

	/**
	 * Failures from getAttractionDistance, such as IndexOutOfBoundsException on an empty list, are
	 * sent to onError instead of escaping the emitter.
	 */
	private void emitAttractionDistance(LatLng origin, SingleEmitter<AttractionDistance> emitter) throws Exception {
		try {

			AttractionDistance attractionDistance = getAttractionDistance(origin);

			emitter.onSuccess(attractionDistance);

		} catch (Throwable exception) {
			emitter.onError(exception);
		}
	}

	@Override
	public void clear() {
		attractions.clear();
		// After clear, getNearestAttraction throws NullPointerException because scheduler is null.
		scheduler = null;
	}

	@Override
	public AttractionDistance getAttractionDistance(LatLng origin) {

		Comparator<IAttraction> comparator = new AttractionDistanceComparator(origin);

		// Sorts the shared list in place, which changes what getDistanceOrderedAttractions
		// returns.
		Collections.sort(attractions, comparator);
		// Without this self-comparison, a single attraction's distance would stay
		// Double.MAX_VALUE.
		if (attractions.size() == 1) {
			comparator.compare(attractions.get(0), attractions.get(0));
		}

		// Throws IndexOutOfBoundsException when the list is empty.
		IAttraction attraction = attractions.get(0);

		Double distance = ((AttractionDistanceComparator)comparator).getSmallestDistance();

		return new AttractionDistance(origin, attraction, distance);
	}

	@Override
	public List<IAttraction> getDistanceOrderedAttractions(int count) {
        List<IAttraction> results = new ArrayList<>();
    	
    	// With 5 attractions: count 3 gives the first 3, count 7 gives all 5, and count 0 gives an
    	// empty list. Every result is a new list, so callers cannot change the internal one.
    	if(count < 1) {
    		return results;
    	}
    	
    	if(count >= attractions.size()) {
    		return new ArrayList<>(attractions);
    	}
    	
        return new ArrayList<>(attractions.subList(0, count));
    }
	
	@Override
	public Single<AttractionDistance> getNearestAttraction(LatLng origin) {

		// Both the work and the result delivery run on the background scheduler; UI callers must
		// switch threads themselves.
		return Single.create((SingleEmitter<AttractionDistance>emitter) ->
				emitAttractionDistance(origin,emitter))
				.subscribeOn(scheduler.backgroundThread())
				.observeOn(scheduler.backgroundThread());
	}

	private static List<IAttraction> loadAttractions(OnboardData onboardData) throws Exception {
		return (List<IAttraction>) (List) onboardData.getCity().getAttractions();
	}

	@Override
	public double getHubWalkingDistance() {
		return hubWalkingDistance;
	}

	@Override
	public int getWalkingTimeInMins() {
		// For example, 1700 / 84 = 20.24 rounds to 20, which is not over 20. 1722 / 84 = 20.5
		// rounds up to 21, so isWalkingTimeGreaterThan20mins becomes true.
		return (int)Math.round(hubWalkingDistance / 84);
	}

	@Override
	public boolean isWalkingTimeGreaterThan20mins() {
		return getWalkingTimeInMins() > 20;
	}

	@Override
	public void setHubWalkingDistance(double distance) {
		hubWalkingDistance = distance;
	}
}
