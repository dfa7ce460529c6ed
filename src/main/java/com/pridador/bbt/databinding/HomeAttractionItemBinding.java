/*
 * Binds one home-screen attraction card: a CardView root holding two images, two text views and a
 * ConstraintLayout Guideline. bind looks up the five children by id in declaration order and stops
 * at the first one not found. It then throws a NullPointerException carrying that id's resource
 * name; otherwise it builds the binding through the private constructor. The inflate overloads
 * only create the view tree and delegate to bind, so inflating and binding an existing view go
 * through the same checks.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class HomeAttractionItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView attractionView;

  /**
   * A Guideline is a View in the layout, so it must be present too. A missing guideline fails bind
   * like any other child.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView hubIcon;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView overviewView;

  private HomeAttractionItemBinding(@NonNull CardView root, @NonNull ImageView attractionView,
      @NonNull Guideline guideline2, @NonNull ImageView hubIcon, @NonNull TextView nameView,
      @NonNull TextView overviewView) {
    this.root = root;
    this.attractionView = attractionView;
    this.guideline2 = guideline2;
    this.hubIcon = hubIcon;
    this.nameView = nameView;
    this.overviewView = overviewView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HomeAttractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAttractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_attraction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAttractionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.attraction_view;
      ImageView attractionView = ViewBindings.findChildViewById(rootView, id);
      if (attractionView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hub_icon;
      ImageView hubIcon = ViewBindings.findChildViewById(rootView, id);
      if (hubIcon == null) {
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

      // Runs only when all five lookups returned views. The root must be a CardView or this cast
      // throws ClassCastException.
      return new HomeAttractionItemBinding((CardView) rootView, attractionView, guideline2, hubIcon,
          nameView, overviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
