/*
 * Binds the fragment's uaImageWebview field to the hero_image_webview view inside a given root,
 * and clears that field again on unbind.
 */
package com.pridador.bbt.heroslideshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;
import com.urbanairship.widget.UAWebView;

public class HeroWebviewFragment_ViewBinding implements Unbinder {
  private HeroWebviewFragment target;

  @UiThread
  public HeroWebviewFragment_ViewBinding(HeroWebviewFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or is not a UAWebView.
    target.uaImageWebview = Utils.findRequiredViewAsType(source, R.id.hero_image_webview, "field 'uaImageWebview'", UAWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeroWebviewFragment target = this.target;
    // A second unbind throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uaImageWebview = null;
  }
}
