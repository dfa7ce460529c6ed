/*
 * Connects OnboardingHighlightsScreen's highlightsImage field to the ImageView in an inflated
 * view, and clears it on unbind. Binding happens in the constructor, and a second unbind throws
 * because the target is cleared on the first.
 */
package com.pridador.bbt.onboarding.screens;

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
  public OnboardingHighlightsScreen_ViewBinding(
      OnboardingHighlightsScreen target, View source) {
    this.target = target;

    // The call throws if the id is absent or the view is not an ImageView. The string names the
    // field in that error.
    target.highlightsImage = Utils
        .findRequiredViewAsType(source, R.id.fragment_highlights_image, "field 'highlightsImage'",
            ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingHighlightsScreen target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the field, so a repeated unbind is caught by the check above.
    this.target = null;

    target.highlightsImage = null;
  }
}
