package com.pridador.bbt.common.base.support.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The android.arch form of common.base.viewmodel.BaseViewModel, for the view models of the
 * support-library screens: it publishes its results of type T through one LiveData and keeps its
 * Rx work in one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
public abstract class BaseViewModel<T> extends ViewModel {

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected final MutableLiveData<T> mLiveData = new MutableLiveData<>();

    /**
     * The observer gets the latest posted value at once if there is one, and every later value
     * while the owner is at least started. It is removed when the owner is destroyed.
     */
    public void addObserver(LifecycleOwner owner, Observer<T> observer) {
        mLiveData.observe(owner, observer);
    }

    public void removeObserver(Observer<T> observer) {
        mLiveData.removeObserver(observer);
    }

    /**
     * Safe from any thread. When several values are posted before the main thread runs, only the
     * last one is delivered.
     */
    protected void post(T value) {
        mLiveData.postValue(value);
    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
