/*
 * Declares the two string setters that the card delegate calls for the paymentMethod and
 * configuration props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface CardViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
    void setConfiguration(T t, String str);

    void setPaymentMethod(T t, String str);
}
