/*
 * Binds the fragment's uaOffersWebview field to the offer_webview view in a given source view, and
 * clears that field on unbind.
 */
package com.pridador.bbt.uaoffers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;
import com.urbanairship.widget.UAWebView;

public class UAOfferWebViewFragment_ViewBinding implements Unbinder {
  private UAOfferWebViewFragment target;

  @UiThread
  public UAOfferWebViewFragment_ViewBinding(UAOfferWebViewFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the message names the field.
    target.uaOffersWebview = Utils.findRequiredViewAsType(source, R.id.offer_webview, "field 'uaOffersWebview'", UAWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UAOfferWebViewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uaOffersWebview = null;
  }
}
