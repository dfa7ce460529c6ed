/*
 * Binds BusInfoViewFragment's five annotated fields to views in its inflated layout, and nulls
 * them again on unbind.
 */
package com.pridador.bbt.explore.popups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class BusInfoViewFragment_ViewBinding implements Unbinder {
  private BusInfoViewFragment target;

  @UiThread
  public BusInfoViewFragment_ViewBinding(BusInfoViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.liveDataIv = Utils.findRequiredViewAsType(source, R.id.live_data, "field 'liveDataIv'", ImageView.class);
    target.directionIv = Utils.findRequiredViewAsType(source, R.id.direction_image, "field 'directionIv'", ImageView.class);
    target.directionTv = Utils.findRequiredViewAsType(source, R.id.bus_toast_direction, "field 'directionTv'", TextView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.bus_toast_update, "field 'lastUpdate'", TextView.class);
    target.busDirectionTitle = Utils.findRequiredViewAsType(source, R.id.bus_toast_title, "field 'busDirectionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusInfoViewFragment target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so only the first
    // call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveDataIv = null;
    target.directionIv = null;
    target.directionTv = null;
    target.lastUpdate = null;
    target.busDirectionTitle = null;
  }
}
