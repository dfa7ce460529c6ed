/*
 * Binds the highlights image view into OnboardingHighlightsScreen and releases it on unbind. A
 * missing or wrongly typed view fails the constructor.
 */
package com.pridador.bbt.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingHighlightsScreen_ViewBinding implements Unbinder {
  private OnboardingHighlightsScreen target;

  @UiThread
  public OnboardingHighlightsScreen_ViewBinding(OnboardingHighlightsScreen target, View source) {
    this.target = target;

    target.highlightsImage = Utils.findRequiredViewAsType(source, R.id.fragment_highlights_image, "field 'highlightsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    OnboardingHighlightsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highlightsImage = null;
  }
}
