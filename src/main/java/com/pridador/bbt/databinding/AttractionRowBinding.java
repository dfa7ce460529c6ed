/*
 * Binds one row of the attraction list, held in a CardView, to fields for its image, favourite
 * toggle, name text and overview text. inflate creates R.layout.attraction_row and hands it to
 * bind. bind checks the four ids in a fixed order and stops at the first one absent. A row either
 * binds completely or throws a NullPointerException naming the missing id, and its root is cast to
 * CardView without a type check.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class AttractionRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attractionView;

  @NonNull
  public final ToggleButton buttonFavourite;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView overviewView;

  private AttractionRowBinding(@NonNull CardView rootView, @NonNull ImageView attractionView,
      @NonNull ToggleButton buttonFavourite, @NonNull TextView nameView,
      @NonNull TextView overviewView) {
    this.rootView = rootView;
    this.attractionView = attractionView;
    this.buttonFavourite = buttonFavourite;
    this.nameView = nameView;
    this.overviewView = overviewView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttractionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttractionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating for a list, passing the parent with attachToParent false gives the row
    // correct layout params. It also leaves adding the row to the caller; in the other case the
    // row is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.attraction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttractionRowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Lookups run in declaration order, and the id is updated before each one. If button_favourite
    // were missing, the exception would name button_favourite even if later views were also
    // absent.
    missingId: {
      id = R.id.attraction_view;
      ImageView attractionView = ViewBindings.findChildViewById(rootView, id);
      if (attractionView == null) {
        break missingId;
      }

      id = R.id.button_favourite;
      ToggleButton buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.overview_view;
      TextView overviewView = ViewBindings.findChildViewById(rootView, id);
      if (overviewView == null) {
        break missingId;
      }

      return new AttractionRowBinding((CardView) rootView, attractionView, buttonFavourite,
          nameView, overviewView);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
