/*
 * Decides where the map camera starts, and keeps the last camera position between sessions. The
 * city is read once, when the object is constructed. A caller records each camera move with note,
 * saves the last one to SharedPreferences with persistCameraPosiiton, and loads it back with
 * restoreCameraPosition. useDefaultLocation then tells the caller whether to use the restored
 * camera or fall back to the city position or the bounds position.
 */
package com.pridador.bbt.explore.map;

import android.content.SharedPreferences;

import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class ScreenPosition {

  private SharedPreferences preferences;
  private CameraPosition lastCameraPosition;
  private ICity city;

  public ScreenPosition(SharedPreferences preferences, OnboardDao onboardDao) {
    this.preferences = preferences;
    // blockingFirst holds the constructing thread until the onboard data emits its first value.
    this.city = onboardDao.getData().map(OnboardData::getCity).blockingFirst();
  }

  /**
   * calculates the default camera position, centred on the given bounds
   */
  public CameraPosition getDefaultCameraPosition(LatLngBounds.Builder boundsBuilder) {
    LatLngBounds bound = boundsBuilder.build();
    LatLng cameraPosition =
        new LatLng(bound.getCenter().latitude, bound.getCenter().longitude);
    // Uses a fixed zoom of 15 with no tilt or bearing, which is a closer view than the city view's
    // zoom of 12.
    return new CameraPosition(cameraPosition, 15, 0, 0);
  }

  public CameraPosition getCityCameraPosiiton() {
    LatLng cityPosition = new LatLng(city.getLatitude(), city.getLongitude());
    return new CameraPosition(cityPosition, 12, 0, 0);
  }

  public void note(CameraPosition cameraPosition) {
    this.lastCameraPosition = cameraPosition;
  }

  public void persistCameraPosiiton() {
    if (lastCameraPosition != null) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putFloat("key.map.zoom", lastCameraPosition.zoom);
      editor.putFloat("key.map.tilt", lastCameraPosition.tilt);
      editor.putFloat("key.map.bearing", lastCameraPosition.bearing);
      // SharedPreferences has no double type, so coordinates are stored as raw long bits to keep
      // full double precision. Stored as floats, they would lose digits.
      editor.putLong("key.map.latitude", Double.doubleToRawLongBits(lastCameraPosition.target.latitude));
      editor.putLong("key.map.longitude", Double.doubleToRawLongBits(lastCameraPosition.target.longitude));
      // The city id is saved alongside the position so that hasCityChanged can reject a position
      // saved under another city.
      editor.putString("key.map.city.id", city.getCityId());
      // apply writes to disk asynchronously and does not report failure.
      editor.apply();
    }
  }

  public void restoreCameraPosition() {
    // The presence of the zoom key stands for the whole set of keys, since all of them are written
    // together. If it is absent, lastCameraPosition is left unchanged.
    if (preferences.contains("key.map.zoom")) {
      float zoom = preferences.getFloat("key.map.zoom", 0);
      float tilt = preferences.getFloat("key.map.tilt", 0);
      float bearing = preferences.getFloat("key.map.bearing", 0);
      double latitude = Double.longBitsToDouble(preferences.getLong("key.map.latitude", 0l));
      double longitude = Double.longBitsToDouble(preferences.getLong("key.map.longitude", 0l));
      LatLng cameraPosition = new LatLng(latitude, longitude);
      lastCameraPosition = new CameraPosition(cameraPosition, zoom, tilt, bearing);
    }
  }

  public boolean useDefaultLocation() {
    // The restored camera is used only if it exists, belongs to the current city, and lies within
    // 10 km of that city. For example, a camera saved 12 km out falls back to the default
    // position.
    return lastCameraPosition == null || hasCityChanged() || isPositionTooFarFromCity(city, lastCameraPosition);
  }

  public boolean hasCityChanged() {
    String savedCityId = preferences.getString("key.map.city.id", "");
    // The saved id and the current city's id are compared character by character, and any
    // difference counts as a change of city.
    return savedCityId == null || !city.getCityId().contentEquals(savedCityId);
  }

  public boolean isPositionTooFarFromCity(ICity city, CameraPosition cameraPosition) {
    if (city == null || cameraPosition == null) {
      return true;
    }
    LatLng cityLocation = new LatLng(city.getLatitude(), city.getLongitude());
    final double distanceInMeters = SphericalUtil.computeDistanceBetween(cityLocation, cameraPosition.target);
    // The threshold is 10,000 m. For example, 9,500 m gives false and 10,001 m gives true, while
    // exactly 10,000 m is not counted as too far.
    return distanceInMeters > 10 * 1000;
  }

  public CameraPosition getLastCameraPosition() {
    return lastCameraPosition;
  }
}
