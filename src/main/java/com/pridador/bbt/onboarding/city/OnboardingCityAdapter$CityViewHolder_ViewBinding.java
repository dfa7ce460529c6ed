/*
 * Looks up the four views of a city tile by id, casts each to the type of its field, and clears
 * them on unbind. A missing view, or a view of another type, makes the constructor throw with the
 * field's name in the message. Calling unbind twice throws IllegalStateException because the first
 * call clears the target.
 */
package com.pridador.bbt.onboarding.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private OnboardingCityAdapter.CityViewHolder target;

  @UiThread
  public OnboardingCityAdapter$CityViewHolder_ViewBinding(OnboardingCityAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // CityViewHolder's fields are package-private, so this binder in the same package can assign
    // them directly.
    target.cityRoot = Utils.findRequiredViewAsType(source, R.id.city_item_root, "field 'cityRoot'", CardView.class);
    target.cityContainer = Utils.findRequiredViewAsType(source, R.id.city_item_container, "field 'cityContainer'", ConstraintLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.cityImage = Utils.findRequiredViewAsType(source, R.id.city_image, "field 'cityImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingCityAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRoot = null;
    target.cityContainer = null;
    target.cityName = null;
    target.cityImage = null;
  }
}
