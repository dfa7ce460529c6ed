/*
 * Connects the three @BindView fields of an attraction holder to views in its item layout and
 * releases them again. The constructor looks up each id and casts the view, throwing an exception
 * that names the field if the view is missing or of another type. unbind nulls the fields and may
 * run only once.
 */
package com.pridador.bbt.onboarding.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class AttractionViewHolder_ViewBinding implements Unbinder {
  private AttractionViewHolder target;

  @UiThread
  public AttractionViewHolder_ViewBinding(AttractionViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.attraction_item_container, "field 'container'", ViewGroup.class);
    target.attractionImage = Utils.findRequiredViewAsType(source, R.id.attraction_image, "field 'attractionImage'", ImageView.class);
    target.attractionName = Utils.findRequiredViewAsType(source, R.id.attraction_name, "field 'attractionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttractionViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind fail here instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.attractionImage = null;
    target.attractionName = null;
  }
}
