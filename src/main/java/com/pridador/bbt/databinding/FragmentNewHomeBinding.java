/*
 * Connects the fragment_new_home layout to six typed fields: a centre guideline, the hero image,
 * an error view and the nearby-attractions, recommended-attractions and service-disruption
 * components under a ConstraintLayout root. Inflation goes through an inflate overload into bind,
 * which can also be given a root inflated elsewhere. bind checks the six ids in a fixed order and
 * stops at the first one it cannot find, so a holder exists only when all six views are present.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.common.uicomponents.ErrorView;
import com.pridador.bbt.home.redesign.components.CityHeroViewImage;
import com.pridador.bbt.home.redesign.components.NearbyAttractionsComponent;
import com.pridador.bbt.home.redesign.components.RecommendedAttractionComponent;
import com.pridador.bbt.home.redesign.components.ServiceDisruptionComponent;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centreGuideline;

  @NonNull
  public final CityHeroViewImage heroImage;

  @NonNull
  public final ErrorView homeErrorView;

  @NonNull
  public final NearbyAttractionsComponent homeNearbyAttractions;

  @NonNull
  public final RecommendedAttractionComponent homeRecommendedAttractions;

  @NonNull
  public final ServiceDisruptionComponent homeServiceDisruption;

  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centreGuideline, @NonNull CityHeroViewImage heroImage,
      @NonNull ErrorView homeErrorView, @NonNull NearbyAttractionsComponent homeNearbyAttractions,
      @NonNull RecommendedAttractionComponent homeRecommendedAttractions,
      @NonNull ServiceDisruptionComponent homeServiceDisruption) {
    this.rootView = rootView;
    this.centreGuideline = centreGuideline;
    this.heroImage = heroImage;
    this.homeErrorView = homeErrorView;
    this.homeNearbyAttractions = homeNearbyAttractions;
    this.homeRecommendedAttractions = homeRecommendedAttractions;
    this.homeServiceDisruption = homeServiceDisruption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; when attachToParent is true it is
    // added to the parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup id is overwritten, so after a break it holds exactly the id that failed.
    // For example, if the hero image is absent, id stays R.id.heroImage, the error view and the
    // three components are never looked up, and the message names the hero image.
    missingId: {
      // The guideline is checked first, so a layout with several views missing always reports the
      // guideline if it is one of them.
      id = R.id.centre_guideline;
      Guideline centreGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centreGuideline == null) {
        break missingId;
      }

      id = R.id.heroImage;
      CityHeroViewImage heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.homeErrorView;
      ErrorView homeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.home_nearby_attractions;
      // Each lookup searches the whole subtree below the root, so these components may sit inside
      // nested groups.
      NearbyAttractionsComponent homeNearbyAttractions = ViewBindings.findChildViewById(rootView, id);
      if (homeNearbyAttractions == null) {
        break missingId;
      }

      id = R.id.home_recommended_attractions;
      RecommendedAttractionComponent homeRecommendedAttractions = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendedAttractions == null) {
        break missingId;
      }

      id = R.id.home_service_disruption;
      ServiceDisruptionComponent homeServiceDisruption = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceDisruption == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the arguments follow the constructor's
      // parameter order, which matches the order of the checks.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, centreGuideline, heroImage,
          homeErrorView, homeNearbyAttractions, homeRecommendedAttractions,
          homeServiceDisruption);
    }
    // The numeric id of the first missing view becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
