package com.pridador.bbt.repository.db;

import android.arch.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * Implementation of {@link LiveData} which attaches/detaches listeners to a {@link io.realm.RealmResults} when
 * LiveData becomes active.
 *
 * @param <T> may be any class extending {@link RealmModel}
 */
public class RealmResultsLiveData<T extends RealmModel> extends LiveData<RealmResults<T>> {

    private RealmResults<T> results;

    private RealmChangeListener<RealmResults<T>> listener;

    public RealmResultsLiveData(RealmResults<T> results) {
        this.results = results;
        // No initial value is posted; observers see results only after the first change
        // notification.
        listener = element -> setValue(element);
    }


    @Override
    protected void onActive() {
        super.onActive();
        // Registered only while observed and removed in onInactive, so each listener is added at
        // most once.
        results.addChangeListener(listener);

    }

    @Override
    protected void onInactive() {
        super.onInactive();
        results.removeChangeListener(listener);
    }

    /**
     * Leaves results null; onActive dereferences it, so an instance made here must not gain an
     * active observer.
     */
    public RealmResultsLiveData() {}

}
