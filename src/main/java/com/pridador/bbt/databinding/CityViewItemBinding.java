/*
 * Binds a city card: a CardView root holding a ConstraintLayout with an image, a name text and
 * three guidelines that position them. inflate loads R.layout.city_view_item and passes it to
 * bind. bind resolves six views by id, stopping at the first one missing. The seventh field,
 * cityItemRoot, is the root itself rather than a child, so it never causes a failure. The root
 * must be a CardView, since it is cast for both the root field and cityItemRoot.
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

public final class CityViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final ConstraintLayout cityItemContainer;

  @NonNull
  public final CardView cityItemRoot;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  private CityViewItemBinding(@NonNull CardView rootView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView cityImage, @NonNull ConstraintLayout cityItemContainer,
      @NonNull CardView cityItemRoot, @NonNull AppCompatTextView cityName,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cityImage = cityImage;
    this.cityItemContainer = cityItemContainer;
    this.cityItemRoot = cityItemRoot;
    this.cityName = cityName;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the card root and not the parent. The card
    // is added to parent afterwards only when attachToParent is true, and parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.city_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Ids are checked in this order: bottom_guideline, city_image, city_item_container, city_name,
    // end_guideline, start_guideline. A break reports the first one absent; for example, a layout
    // missing both guidelines at the end reports end_guideline.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.city_image;
      ImageView cityImage = ViewBindings.findChildViewById(rootView, id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_item_container;
      ConstraintLayout cityItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityItemContainer == null) {
        break missingId;
      }

      // The root is its own view for the city_item_root field, so no lookup is made and no id is
      // set here. The id therefore still holds city_item_container until the next assignment.
      CardView cityItemRoot = (CardView) rootView;

      id = R.id.city_name;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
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

      // rootView is passed twice, once as the binding root and once as cityItemRoot, so both
      // fields refer to the same card.
      return new CityViewItemBinding((CardView) rootView, bottomGuideline, cityImage,
          cityItemContainer, cityItemRoot, cityName, endGuideline, startGuideline);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
