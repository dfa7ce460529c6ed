/*
 * Exposes a single Realm object as LiveData, publishing the object again whenever Realm reports a
 * change. A change listener is registered only while the LiveData has active observers, and it is
 * removed when the last one goes inactive.
 */
package com.pridador.bbt.repository.db;

import android.arch.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmObject;

public class RealmLiveData<T extends RealmModel> extends LiveData<T> {

    private T data;
    private RealmChangeListener<T> listener;

    public RealmLiveData(T data) {
        this.data = data;
        // Stored in a field so that the same listener instance can be removed in onInactive.
        this.listener = element -> setValue(element);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Registered only while there are active observers, so changes made while inactive are not
        // delivered until the next change after reactivation.
        RealmObject.addChangeListener(data, listener);

    }

    @Override
    protected void onInactive() {
        super.onInactive();
        RealmObject.removeChangeListener(data, listener);
    }

}
