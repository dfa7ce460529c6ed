/*
 * Gives typed access to the attraction_item_view layout, whose root is a CardView holding an
 * image, a name text, an inner ConstraintLayout and three guidelines. Either inflate overload ends
 * in bind, which resolves the six children by id in a fixed order and throws NullPointerException
 * naming the first one it cannot find. Because every child is required, removing or renaming any
 * of these ids in the layout breaks every caller of bind, not only code that reads that field.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class AttractionItemViewBinding implements ViewBinding {
  /**
   * The CardView that encloses all six bound views; callers reach it only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attractionImage;

  @NonNull
  public final ConstraintLayout attractionItemContainer;

  @NonNull
  public final AppCompatTextView attractionName;

  /**
   * Guidelines are bound like any other view, so dropping one from the layout makes bind throw
   * even if no code reads this field.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  private AttractionItemViewBinding(@NonNull CardView rootView, @NonNull ImageView attractionImage,
      @NonNull ConstraintLayout attractionItemContainer,
      @NonNull AppCompatTextView attractionName, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.attractionImage = attractionImage;
    this.attractionItemContainer = attractionItemContainer;
    this.attractionName = attractionName;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttractionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttractionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching that container
    // while the call still returns the card itself.
    View root = inflater.inflate(R.layout.attraction_item_view, parent, false);
    if (attachToParent) {
      // Added before binding, so a failed lookup below still leaves the card in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttractionItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if the image and later views are all missing the message names
      // attraction_image.
      id = R.id.attraction_image;
      ImageView attractionImage = ViewBindings.findChildViewById(rootView, id);
      if (attractionImage == null) {
        break missingId;
      }

      id = R.id.attraction_item_container;
      ConstraintLayout attractionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (attractionItemContainer == null) {
        break missingId;
      }

      id = R.id.attraction_name;
      AppCompatTextView attractionName = ViewBindings.findChildViewById(rootView, id);
      if (attractionName == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The CardView cast runs last; a root of another type reaches it only after all six lookups
      // succeed and then fails with ClassCastException.
      return new AttractionItemViewBinding((CardView) rootView, attractionImage,
          attractionItemContainer, attractionName, bottomGuideline, endGuideline, startGuideline);
    }
    // getResourceName converts the id left by the failed lookup into a readable package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
