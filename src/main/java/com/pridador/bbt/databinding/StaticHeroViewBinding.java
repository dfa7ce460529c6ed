/*
 * Binds the static_hero_view layout, a buy button, an image and a welcome header arranged around a
 * centre guideline, to typed final fields. The inflate overloads create the tree and delegate to
 * bind, which looks up the four children in order and throws naming the first id it cannot find.
 * Only a complete, fully resolved set of views reaches the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;

public final class StaticHeroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it is found by id like the others even though it only positions
   * siblings.
   */
  @NonNull
  public final Guideline centreGuideline;

  /**
   * Typed as a Material Components button, so the layout must use MaterialButton or a subclass
   * under this id.
   */
  @NonNull
  public final MaterialButton fragmentHomeHeroBuyButton;

  @NonNull
  public final ImageView fragmentHomeHeroImage;

  @NonNull
  public final AppCompatTextView fragmentHomeWelcomeHeader;

  private StaticHeroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centreGuideline, @NonNull MaterialButton fragmentHomeHeroBuyButton,
      @NonNull ImageView fragmentHomeHeroImage,
      @NonNull AppCompatTextView fragmentHomeWelcomeHeader) {
    this.rootView = rootView;
    this.centreGuideline = centreGuideline;
    this.fragmentHomeHeroBuyButton = fragmentHomeHeroBuyButton;
    this.fragmentHomeHeroImage = fragmentHomeHeroImage;
    this.fragmentHomeWelcomeHeader = fragmentHomeWelcomeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticHeroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticHeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.static_hero_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticHeroViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.centre_guideline;
      // Lookup order is guideline, buy button, image, header; the first failure decides which id
      // the error names.
      Guideline centreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centreGuideline == null) {
        break missingId;
      }

      id = R.id.fragment_home_hero_buy_button;
      MaterialButton fragmentHomeHeroBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeHeroBuyButton == null) {
        break missingId;
      }

      id = R.id.fragment_home_hero_image;
      ImageView fragmentHomeHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeHeroImage == null) {
        break missingId;
      }

      id = R.id.fragment_home_welcome_header;
      AppCompatTextView fragmentHomeWelcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeWelcomeHeader == null) {
        break missingId;
      }

      // Every view was found; a root that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      return new StaticHeroViewBinding((ConstraintLayout) rootView, centreGuideline,
          fragmentHomeHeroBuyButton, fragmentHomeHeroImage, fragmentHomeWelcomeHeader);
    }
    // For example a missing fragment_home_welcome_header yields a name ending in
    // id/fragment_home_welcome_header.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
