/*
 * Binds the progressBar field of SpecialOfferMessageLinkActivity to the app_progress view. It
 * searches the window's decor view unless the caller gives another root. findRequiredViewAsType
 * fails if that view is missing or has another type. unbind clears the field and the held activity
 * reference, and a second unbind throws IllegalStateException.
 */
package com.pridador.bbt.urban.deeplink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class SpecialOfferMessageLinkActivity_ViewBinding implements Unbinder {
  private SpecialOfferMessageLinkActivity activity;

  @UiThread
  public SpecialOfferMessageLinkActivity_ViewBinding(SpecialOfferMessageLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialOfferMessageLinkActivity_ViewBinding(SpecialOfferMessageLinkActivity target,
      View source) {
    this.activity = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.app_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOfferMessageLinkActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.progressBar = null;
  }
}
