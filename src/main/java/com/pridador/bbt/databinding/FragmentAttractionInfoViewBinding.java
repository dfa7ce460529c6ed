/*
 * Keeps typed references to the fragment_attraction_info_view layout: a title, a description, an
 * image, two Buttons and a ConstraintLayout container under a LinearLayout root. The inflate
 * overloads create the view tree and pass its root to bind. bind finds the six children in a fixed
 * order and, if any is absent, throws a NullPointerException naming the first missing id. Every
 * field is final and assigned once, so the binding stays tied to the tree it was built from.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentAttractionInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attractionDescription;

  @NonNull
  public final ImageView attractionImage;

  @NonNull
  public final TextView attractionTitle;

  /**
   * A Button, so the view found at button_attraction_directions must be a Button or a subclass, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final Button buttonAttractionDirections;

  @NonNull
  public final Button buttonAttractionMoreInfo;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout moreInfoBox;

  private FragmentAttractionInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attractionDescription, @NonNull ImageView attractionImage,
      @NonNull TextView attractionTitle, @NonNull Button buttonAttractionDirections,
      @NonNull Button buttonAttractionMoreInfo, @NonNull ConstraintLayout moreInfoBox) {
    this.rootView = rootView;
    this.attractionDescription = attractionDescription;
    this.attractionImage = attractionImage;
    this.attractionTitle = attractionTitle;
    this.buttonAttractionDirections = buttonAttractionDirections;
    this.buttonAttractionMoreInfo = buttonAttractionMoreInfo;
    this.moreInfoBox = moreInfoBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttractionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttractionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attraction_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttractionInfoViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup reassigns id first. For example, if attraction_image is absent, the break
      // leaves id as R.id.attraction_image, and the title, buttons and more_info_box are never
      // looked up.
      id = R.id.attraction_description;
      TextView attractionDescription = ViewBindings.findChildViewById(rootView, id);
      if (attractionDescription == null) {
        break missingId;
      }

      id = R.id.attraction_image;
      ImageView attractionImage = ViewBindings.findChildViewById(rootView, id);
      if (attractionImage == null) {
        break missingId;
      }

      id = R.id.attraction_title;
      TextView attractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attractionTitle == null) {
        break missingId;
      }

      id = R.id.button_attraction_directions;
      Button buttonAttractionDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttractionDirections == null) {
        break missingId;
      }

      id = R.id.button_attraction_more_info;
      Button buttonAttractionMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttractionMoreInfo == null) {
        break missingId;
      }

      id = R.id.more_info_box;
      ConstraintLayout moreInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass. A root of another type
      // passes every check and then fails with ClassCastException.
      return new FragmentAttractionInfoViewBinding((LinearLayout) rootView, attractionDescription,
          attractionImage, attractionTitle, buttonAttractionDirections, buttonAttractionMoreInfo,
          moreInfoBox);
    }
    // Resolves the stored id to its resource name so the exception text identifies the layout
    // entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
