/*
 * Binds a ConstraintLayout root with an image view and title and description text views; the root
 * is also exposed as specialOfferRoot. Both inflate overloads end in bind. bind resolves the three
 * children and throws an exception naming the first one absent.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

/** Hero Image View Binding */
public final class FragmentHeroImageBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull public final ImageView ivImage;

/**
 * Same object as the private rootView and the value of getRoot(). bind assigns it from the root,
 * not by id lookup.
 */
@NonNull public final ConstraintLayout specialOfferRoot;

@NonNull public final TextView tvDescription;

@NonNull public final TextView tvTitle;

private FragmentHeroImageBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull ImageView ivImage,
    @NonNull ConstraintLayout specialOfferRoot,
    @NonNull TextView tvDescription,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.ivImage = ivImage;
  this.specialOfferRoot = specialOfferRoot;
  this.tvDescription = tvDescription;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentHeroImageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHeroImageBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only to build layout parameters for the root. Attaching happens separately
  // below, and a null parent is valid only when attachToParent is false.
  View root = inflater.inflate(R.layout.fragment_hero_image, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentHeroImageBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.iv_image;
    ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
    if (ivImage == null) {
      break missingId;
    }

    // No id is assigned before this cast. If the root is not a ConstraintLayout, the failure is a
    // ClassCastException rather than the missing-view message. Once this cast passes, the cast in
    // the return cannot fail.
    ConstraintLayout specialOfferRoot = (ConstraintLayout) rootView;

    id = R.id.tv_description;
    TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvDescription == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    return new FragmentHeroImageBinding((ConstraintLayout) rootView, ivImage, specialOfferRoot,
        tvDescription, tvTitle);
  }
  // Example: with the image present but tv_title absent, id holds R.id.tv_title here and the
  // message ends in "id/tv_title".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
