/*
 * Fills TutorialPageFragment's icon, title and content fields with views looked up by id and type,
 * and throws if a view is missing. unbind sets those fields back to null and can only run once.
 */
package com.pridador.bbt.explore.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  private TutorialPageFragment target;

  @UiThread
  public TutorialPageFragment_ViewBinding(TutorialPageFragment target, View source) {
    this.target = target;

    target.tutorialIcon = Utils.findRequiredViewAsType(source, R.id.ivTutorialIcon, "field 'tutorialIcon'", ImageView.class);
    target.tutorialTitle = Utils.findRequiredViewAsType(source, R.id.tvTutorialTitle, "field 'tutorialTitle'", AppCompatTextView.class);
    target.tutorialContent = Utils.findRequiredViewAsType(source, R.id.tvTutorialContent, "field 'tutorialContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPageFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialIcon = null;
    target.tutorialTitle = null;
    target.tutorialContent = null;
  }
}
