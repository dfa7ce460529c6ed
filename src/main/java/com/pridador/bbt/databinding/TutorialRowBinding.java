/*
 * Binds the tutorial_row layout, an icon with a title and body text, to typed final fields.
 * inflate builds the tree and passes its root to bind, which finds the three children in order and
 * throws naming the first id it cannot find. Only a fully resolved set of views reaches the
 * private constructor, so the fields are set once and never null.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class TutorialRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorialIcon;

  /**
   * Holds the body text; the title is the separate tvTutorialTitle field.
   */
  @NonNull
  public final AppCompatTextView tvTutorialContent;

  @NonNull
  public final AppCompatTextView tvTutorialTitle;

  private TutorialRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTutorialIcon,
      @NonNull AppCompatTextView tvTutorialContent, @NonNull AppCompatTextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorialIcon = ivTutorialIcon;
    this.tvTutorialContent = tvTutorialContent;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the row root, not the parent; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.tutorial_row, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_tutorial_icon;
      // The order icon, content, title decides which id the error names when more than one is
      // absent.
      ImageView ivTutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialIcon == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content;
      AppCompatTextView tvTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      AppCompatTextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The cast needs the row root to be a ConstraintLayout or it throws ClassCastException.
      return new TutorialRowBinding((ConstraintLayout) rootView, ivTutorialIcon, tvTutorialContent,
          tvTutorialTitle);
    }
    // A missing title, for instance, gives a name ending in id/tv_tutorial_title in the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
