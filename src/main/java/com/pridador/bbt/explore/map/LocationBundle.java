/*
 * Carries an origin and a destination coordinate inside an Android Bundle so they can travel with
 * an Intent. Each latitude and longitude is stored under its own key as the raw long bits of the
 * double, and is read back by reversing that conversion. The instance can wrap a new Bundle, an
 * existing Bundle, or an Intent's extras.
 */
package com.pridador.bbt.explore.map;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public class LocationBundle {

  public static final String KEY_ORIGIN_LATITUDE = "key.origin.latitude";
  public static final String KEY_ORIGIN_LONGITUDE = "key.origin.longitude";
  public static final String KEY_DEST_LATITUDE = "key.dest.latitude";
  public static final String KEY_DEST_LONGITUDE = "key.dest.longitude";

  private Bundle bundle;

  private Double readDouble(String key){
    // Bundle.getLong returns 0 for a missing key, and those zero bits decode to 0.0, so an unset
    // point reads back as latitude 0, longitude 0 rather than failing.
    long accurracyBits  = bundle.getLong(key);
    return  Double.longBitsToDouble(accurracyBits);
  }

  private void writeDouble(String key, Double value){
    bundle.putLong(key, Double.doubleToRawLongBits(value));
  }

  public LocationBundle() {
    this.bundle = new Bundle();
  }

  public LocationBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public LocationBundle(Intent intent) {
    // getExtras returns null for an Intent with no extras. In that case isBundlePopulated reports
    // false, and the read and write methods must not be called.
    this.bundle = intent.getExtras();
  }

  public LatLng getMyLocation() {
    final Double latitude = readDouble(KEY_ORIGIN_LATITUDE);
    final Double longitude = readDouble(KEY_ORIGIN_LONGITUDE);
    return getLatLng(latitude, longitude);
  }

  public LatLng getLatLng(Double latitude, Double longitude) {
    // The LatLng constructor clamps latitude to the range -90 to 90 and wraps longitude into the
    // range -180 to 180.
    return new LatLng(latitude, longitude);
  }

  public LatLng getDestination() {
    final Double latitude = readDouble(KEY_DEST_LATITUDE);
    final Double longitude = readDouble(KEY_DEST_LONGITUDE);
    return getLatLng(latitude, longitude);
  }

  public void setMyLocation(LatLng myLocation) {
    writeDouble(KEY_ORIGIN_LATITUDE, myLocation.latitude);
    writeDouble(KEY_ORIGIN_LONGITUDE,myLocation.longitude);
  }

  public void setDestination(LatLng destinationLocation) {
    writeDouble(KEY_DEST_LATITUDE,destinationLocation.latitude);
    writeDouble(KEY_DEST_LONGITUDE, destinationLocation.longitude);
  }

  public Bundle getBundle() {
    return bundle;
  }

  public boolean isBundlePopulated() {
    // Only the origin latitude key is checked, so a true result says nothing about whether a
    // destination was set.
    return bundle != null && bundle.containsKey(KEY_ORIGIN_LATITUDE);
  }

  public void addTo(Intent intent) {
    intent.putExtras(this.bundle);
  }
}
