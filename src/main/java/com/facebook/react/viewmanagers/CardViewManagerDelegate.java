/*
 * Routes React Native prop updates for a card view to its manager. The two string props
 * "paymentMethod" and "configuration" are cast and passed to the matching interface setter, with
 * null passed through unchanged. Any other prop name falls back to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class CardViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & CardViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public CardViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override // com.facebook.react.uimanager.ViewManagerDelegate
    public void setProperty(T view, String propName, Object value) {
        String str2;
        if (propName.equals("paymentMethod")) {
            ((CardViewManagerInterface) this.mViewManager).setPaymentMethod(view, value == null ? null : (String) value);
            return;
        }
        if (propName.equals("configuration")) {
            CardViewManagerInterface cardViewManagerInterface = (CardViewManagerInterface) this.mViewManager;
            if (value == null) {
                str2 = null;
            } else {
                str2 = (String) value;
            }
            cardViewManagerInterface.setConfiguration(view, str2);
            return;
        }
        // Unrecognised names go to the base delegate, so the common view props still apply.
        super.setProperty(view, propName, value);
    }
}
