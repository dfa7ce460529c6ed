package com.pridador.bbt.common.base.viewmodel;

/**
 * The value a BaseViewModel posts to its LiveData: either the data of a finished load or the
 * Throwable that stopped it. Each constructor sets one of the two and leaves the other null.
 */
public class LiveDataResult<T> {

    private final T data;

    private final Throwable error;

    public LiveDataResult(T data) {
        this.data = data;
        this.error = null;
    }

    public LiveDataResult(Throwable error) {
        this.data = null;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public boolean hasAnError() {
        return error != null;
    }

    public boolean isErrorFree() {
        return error == null;
    }
}
