/*
 * Binds the activity's toolbar field to the toolbar view. It also clears that field when unbind is
 * called.
 */
package com.pridador.bbt.posttour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class PostTourActivity_ViewBinding implements Unbinder {
  private PostTourActivity target;

  @UiThread
  public PostTourActivity_ViewBinding(PostTourActivity target) {
    // Without an explicit root, the binding searches the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTourActivity_ViewBinding(PostTourActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTourActivity target = this.target;
    // Stops a second unbind from running, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
