/*
 * Binds and releases the toolbar view of ExploreMapActivity for ButterKnife. The constructor finds
 * the view and stores it in the activity's toolbar field, and unbind clears it.
 */
package com.pridador.bbt.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class ExploreMapActivity_ViewBinding implements Unbinder {
  private ExploreMapActivity target;

  @UiThread
  public ExploreMapActivity_ViewBinding(ExploreMapActivity target) {
    // Without an explicit root, the view is searched for from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreMapActivity_ViewBinding(ExploreMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreMapActivity target = this.target;
    // target is nulled before the field is cleared, so any second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
