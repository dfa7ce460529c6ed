/*
 * Binds the post_tour_fragment layout, whose root is a NestedScrollView, into typed fields for
 * eight views inside it. These are a FrameLayout, a RecyclerView, an ImageView, four TextViews and
 * a LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the eight ids in order and constructs the binding only when all are present. A missing
 * id raises a NullPointerException naming that id's resource.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class PostTourFragmentBinding implements ViewBinding {
  /**
   * Private root, typed as NestedScrollView so getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout containerSpecialOffer;

  /**
   * The RecyclerView is only referenced here; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView postTourCityList;

  @NonNull
  public final TextView postTourDiscoverOtherCitiesView;

  @NonNull
  public final ImageView postTourHeaderImage;

  @NonNull
  public final TextView postTourSeeAllCitiesView;

  @NonNull
  public final TextView postTourSubtitle;

  @NonNull
  public final TextView postTourTitle;

  /**
   * posttour is looked up as a child of the root, so it is a separate view from the
   * NestedScrollView root itself.
   */
  @NonNull
  public final LinearLayout posttour;

  private PostTourFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout containerSpecialOffer, @NonNull RecyclerView postTourCityList,
      @NonNull TextView postTourDiscoverOtherCitiesView, @NonNull ImageView postTourHeaderImage,
      @NonNull TextView postTourSeeAllCitiesView, @NonNull TextView postTourSubtitle,
      @NonNull TextView postTourTitle, @NonNull LinearLayout posttour) {
    this.rootView = rootView;
    this.containerSpecialOffer = containerSpecialOffer;
    this.postTourCityList = postTourCityList;
    this.postTourDiscoverOtherCitiesView = postTourDiscoverOtherCitiesView;
    this.postTourHeaderImage = postTourHeaderImage;
    this.postTourSeeAllCitiesView = postTourSeeAllCitiesView;
    this.postTourSubtitle = postTourSubtitle;
    this.postTourTitle = postTourTitle;
    this.posttour = posttour;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving the root no container-derived layout params and leaving it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used to generate layout params while attachToRoot stays false.
    View root = inflater.inflate(R.layout.post_tour_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTourFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The block exits by break on the first child not found, leaving id at that child's id. For
    // example, if the first three lookups succeed but post_tour_header_image fails, the later four
    // are never searched and the error names post_tour_header_image.
    missingId: {
      id = R.id.container_special_offer;
      FrameLayout containerSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerSpecialOffer == null) {
        break missingId;
      }

      id = R.id.post_tour_city_list;
      RecyclerView postTourCityList = ViewBindings.findChildViewById(rootView, id);
      if (postTourCityList == null) {
        break missingId;
      }

      id = R.id.post_tour_discover_other_cities_view;
      TextView postTourDiscoverOtherCitiesView = ViewBindings.findChildViewById(rootView, id);
      if (postTourDiscoverOtherCitiesView == null) {
        break missingId;
      }

      id = R.id.post_tour_header_image;
      ImageView postTourHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (postTourHeaderImage == null) {
        break missingId;
      }

      id = R.id.post_tour_see_all_cities_view;
      TextView postTourSeeAllCitiesView = ViewBindings.findChildViewById(rootView, id);
      if (postTourSeeAllCitiesView == null) {
        break missingId;
      }

      id = R.id.post_tour_subtitle;
      TextView postTourSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (postTourSubtitle == null) {
        break missingId;
      }

      id = R.id.post_tour_title;
      TextView postTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTourTitle == null) {
        break missingId;
      }

      id = R.id.posttour;
      LinearLayout posttour = ViewBindings.findChildViewById(rootView, id);
      if (posttour == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new PostTourFragmentBinding((NestedScrollView) rootView, containerSpecialOffer,
          postTourCityList, postTourDiscoverOtherCitiesView, postTourHeaderImage,
          postTourSeeAllCitiesView, postTourSubtitle, postTourTitle, posttour);
    }
    // Only reached through a break; the resource name makes the error identify the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
