package com.pridador.bbt.common.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * ViewModel that publishes its results of type T through one LiveData and keeps its Rx work in
 * one CompositeDisposable, which is disposed when the ViewModel is cleared.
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
     * The last value posted and already delivered to the main thread, or null if none.
     */
    public T getExistingData() {
        return mLiveData.getValue();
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
