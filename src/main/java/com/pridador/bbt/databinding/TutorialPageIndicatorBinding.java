/*
 * Binds the tutorial_page_indicator layout, a next or done button, a PageIndicatorView and a
 * TutorialViewPager, to typed final fields. inflate builds the tree and passes its root to bind,
 * which looks up the three ids in order and throws naming the first one absent. Only a complete
 * set of views reaches the private constructor.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.map.tutorial.TutorialViewPager;
import com.rd.PageIndicatorView;

public final class TutorialPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNextDone;

  /**
   * Typed as the com.rd PageIndicatorView, so the layout must use that class under pivTutorial.
   */
  @NonNull
  public final PageIndicatorView pivTutorial;

  @NonNull
  public final TutorialViewPager vpMapTutorial;

  private TutorialPageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btNextDone, @NonNull PageIndicatorView pivTutorial,
      @NonNull TutorialViewPager vpMapTutorial) {
    this.rootView = rootView;
    this.btNextDone = btNextDone;
    this.pivTutorial = pivTutorial;
    this.vpMapTutorial = vpMapTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; attaching happens separately.
    View root = inflater.inflate(R.layout.tutorial_page_indicator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialPageIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btNextDone;
      // Checked in order btNextDone, pivTutorial, vpMapTutorial, so the earliest absent id is the
      // one reported.
      Button btNextDone = ViewBindings.findChildViewById(rootView, id);
      if (btNextDone == null) {
        break missingId;
      }

      id = R.id.pivTutorial;
      PageIndicatorView pivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pivTutorial == null) {
        break missingId;
      }

      id = R.id.vpMapTutorial;
      TutorialViewPager vpMapTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpMapTutorial == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TutorialPageIndicatorBinding((ConstraintLayout) rootView, btNextDone, pivTutorial,
          vpMapTutorial);
    }
    // id still names the failed lookup, e.g. a name ending in id/vpMapTutorial when the pager is
    // absent.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
