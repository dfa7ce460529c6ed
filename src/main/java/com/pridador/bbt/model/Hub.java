package com.pridador.bbt.model;

import io.realm.RealmObject;

/**
 * Realm-stored hub of a city, kept by HubRepo and CityTouristData.
 */
public class Hub extends RealmObject {
}
