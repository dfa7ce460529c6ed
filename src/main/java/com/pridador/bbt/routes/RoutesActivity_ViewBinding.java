/*
 * Binds the RoutesActivity toolbar when constructed and clears it on unbind. The target field
 * shows whether the bindings are still active.
 */
package com.pridador.bbt.routes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class RoutesActivity_ViewBinding implements Unbinder {
  private RoutesActivity target;

  @UiThread
  public RoutesActivity_ViewBinding(RoutesActivity target) {
    // Searches the activity's decor view, the root of its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutesActivity_ViewBinding(RoutesActivity target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutesActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
