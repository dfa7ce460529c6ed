/*
 * Binds TutorialCustomView's button, page indicator and pager fields to views found by id, and
 * sends clicks on the next/done button to requestNextPage through ButterKnife's debouncing
 * listener. unbind clears the fields and the click listener. It works only once and throws
 * IllegalStateException on a second call.
 */
package com.pridador.bbt.explore.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;
import com.rd.PageIndicatorView;

public class TutorialCustomView_ViewBinding implements Unbinder {
  private TutorialCustomView target;

  private View nextButtonView;

  @UiThread
  public TutorialCustomView_ViewBinding(TutorialCustomView target) {
    // Uses the custom view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public TutorialCustomView_ViewBinding(final TutorialCustomView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view, and the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.btNextDone, "field 'nextButton' and method 'requestNextPage'");
    target.nextButton = Utils.castView(view, R.id.btNextDone, "field 'nextButton'", Button.class);
    // Kept so that unbind can still remove the click listener after the field on the target has
    // been cleared.
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.requestNextPage();
      }
    });
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pivTutorial, "field 'pageIndicator'", PageIndicatorView.class);
    target.tutorialViewPager = Utils.findRequiredViewAsType(source, R.id.vpMapTutorial, "field 'tutorialViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialCustomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.pageIndicator = null;
    target.tutorialViewPager = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
