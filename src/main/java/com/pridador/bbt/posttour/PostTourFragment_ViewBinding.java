/*
 * Binds the post-tour fragment's header image, texts, city list, offer container and all-cities
 * view from a layout. The all-cities view also gets a click listener that calls the fragment's
 * viewAllCities. The clicked view is kept separately so that unbind can remove its listener after
 * the fragment's fields have been cleared.
 */
package com.pridador.bbt.posttour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class PostTourFragment_ViewBinding implements Unbinder {
  private PostTourFragment target;

  /**
   * Kept because target.allCitiesView is nulled in unbind, yet the listener still has to be
   * removed from the same view afterwards.
   */
  private View allCitiesClickView;

  @UiThread
  public PostTourFragment_ViewBinding(final PostTourFragment target, View source) {
    this.target = target;

    target.cityHeaderImage = Utils.findRequiredViewAsType(source, R.id.post_tour_header_image, "field 'cityHeaderImage'", ImageView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.post_tour_title, "field 'contentTitle'", TextView.class);
    target.contentSubTitle = Utils.findRequiredViewAsType(source, R.id.post_tour_subtitle, "field 'contentSubTitle'", TextView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.post_tour_city_list, "field 'cityList'", RecyclerView.class);
    // Looked up as a plain View first, since it serves both as a field and as a click source. The
    // cast to TextView follows as a separate step.
    View view = Utils.findRequiredView(source, R.id.post_tour_sell_all_cities_view, "field 'allCitiesView' and method 'viewAllCities'");
    target.allCitiesView = Utils.castView(view, R.id.post_tour_sell_all_cities_view, "field 'allCitiesView'", TextView.class);
    allCitiesClickView = view;
    // The listener holds this binding and the target, and forwards clicks to the fragment's
    // viewAllCities.
    view.setOnClickListener(new AllCitiesClickListener(this, target));
    target.offerContainer = Utils.findRequiredViewAsType(source, R.id.post_tour_offer_container, "field 'offerContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityHeaderImage = null;
    target.contentTitle = null;
    target.contentSubTitle = null;
    target.cityList = null;
    target.allCitiesView = null;
    target.offerContainer = null;

    // Removing the listener frees the fragment that it references, even if the view outlives the
    // binding.
    allCitiesClickView.setOnClickListener(null);
    allCitiesClickView = null;
  }
}
