/*
 * Binds the fragment_onboarding_select_city layout: a ConstraintLayout root with a header
 * container, image button and city-name text, a title, the city RecyclerView, four guidelines and
 * two nested layouts. Those nested layouts appear as ProgressLayoutBinding and
 * DisableFunctionalityLayoutBinding fields rather than plain views. Inflation runs through an
 * inflate overload into bind, which checks eleven ids in a fixed order, binds each nested layout
 * as soon as its root is found, and builds the holder only when every lookup and nested bind has
 * succeeded.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentOnboardingSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cityHeaderContainer;

  @NonNull
  public final ImageButton cityHeaderImage;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView fragmentOnboardingSelectCityTitle;

  @NonNull
  public final Guideline listBeginGuideline;

  /**
   * Holds a binding for the nested progress layout instead of the view itself; its own root and
   * child fields are reached through this object.
   */
  @NonNull
  public final ProgressLayoutBinding progressView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Also a nested binding, built from the view found under R.id.toggle_functionality.
   */
  @NonNull
  public final DisableFunctionalityLayoutBinding toggleFunctionality;

  @NonNull
  public final Guideline topFirstRowButtonsGuideline;

  @NonNull
  public final AppCompatTextView tvHeaderCityName;

  private FragmentOnboardingSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cityHeaderContainer, @NonNull ImageButton cityHeaderImage,
      @NonNull RecyclerView cityList, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView fragmentOnboardingSelectCityTitle,
      @NonNull Guideline listBeginGuideline, @NonNull ProgressLayoutBinding progressView,
      @NonNull Guideline startGuideline,
      @NonNull DisableFunctionalityLayoutBinding toggleFunctionality,
      @NonNull Guideline topFirstRowButtonsGuideline,
      @NonNull AppCompatTextView tvHeaderCityName) {
    this.rootView = rootView;
    this.cityHeaderContainer = cityHeaderContainer;
    this.cityHeaderImage = cityHeaderImage;
    this.cityList = cityList;
    this.endGuideline = endGuideline;
    this.fragmentOnboardingSelectCityTitle = fragmentOnboardingSelectCityTitle;
    this.listBeginGuideline = listBeginGuideline;
    this.progressView = progressView;
    this.startGuideline = startGuideline;
    this.toggleFunctionality = toggleFunctionality;
    this.topFirstRowButtonsGuideline = topFirstRowButtonsGuideline;
    this.tvHeaderCityName = tvHeaderCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the tree without attaching returns its own root; attachToParent then adds it to the
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_onboarding_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. For
    // example, if the city list is absent, the lookups stop at R.id.city_list and none of the
    // later guidelines, nested layouts or texts are looked up.
    missingId: {
      id = R.id.city_header_container;
      FrameLayout cityHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityHeaderContainer == null) {
        break missingId;
      }

      id = R.id.city_header_image;
      ImageButton cityHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cityHeaderImage == null) {
        break missingId;
      }

      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_select_city_title;
      AppCompatTextView fragmentOnboardingSelectCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingSelectCityTitle == null) {
        break missingId;
      }

      id = R.id.list_begin_guideline;
      Guideline listBeginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listBeginGuideline == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Found as a plain View because the id marks the root of a nested layout, whose own fields
      // are read by the nested bind below.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups at once, so a view missing inside the progress layout
      // throws from there before start_guideline or any later id is checked.
      ProgressLayoutBinding binding_progressView = ProgressLayoutBinding.bind(progressView);

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toggle_functionality;
      // Like the progress view, this root is fetched untyped and wrapped in its own binding on the
      // next line.
      View toggleFunctionality = ViewBindings.findChildViewById(rootView, id);
      if (toggleFunctionality == null) {
        break missingId;
      }
      // Any view missing inside this nested layout throws from its own bind, naming that layout's
      // id rather than one from this layout.
      DisableFunctionalityLayoutBinding binding_toggleFunctionality = DisableFunctionalityLayoutBinding.bind(toggleFunctionality);

      id = R.id.top_first_row_buttons_guideline;
      Guideline topFirstRowButtonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topFirstRowButtonsGuideline == null) {
        break missingId;
      }

      id = R.id.tv_header_city_name;
      AppCompatTextView tvHeaderCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCityName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups and both nested binds succeeded; the two nested
      // bindings are passed in place of their root views.
      return new FragmentOnboardingSelectCityBinding((ConstraintLayout) rootView,
          cityHeaderContainer, cityHeaderImage, cityList, endGuideline,
          fragmentOnboardingSelectCityTitle, listBeginGuideline, binding_progressView,
          startGuideline, binding_toggleFunctionality, topFirstRowButtonsGuideline,
          tvHeaderCityName);
    }
    // Only a failed lookup in this method reaches here; failures inside the nested binds throw
    // from those binds instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
