/*
 * Binds six views of the city selection fragment by id and wires clicks on the header image. The
 * header image is looked up once, cast for its field and given a HeaderClickListener built from
 * this binding and the fragment. The same view is kept so unbind can remove that listener. unbind
 * clears every bound field, throws if called a second time, and detaches the listener last.
 */
package com.pridador.bbt.onboarding.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class OnboardingSelectCityFragment_ViewBinding implements Unbinder {
  private OnboardingSelectCityFragment target;

  private View cityHeaderImageView;

  @UiThread
  public OnboardingSelectCityFragment_ViewBinding(OnboardingSelectCityFragment target,
      View source) {
    this.target = target;

    View view;
    target.cityList = Utils.findRequiredViewAsType(source, R.id.onboarding_city_list, "field 'cityList'", RecyclerView.class);
    target.cityHeaderContainer = Utils.findRequiredViewAsType(source, R.id.fragment_select_city_header_container, "field 'cityHeaderContainer'", ViewGroup.class);
    // Fetched as a plain view first, so one lookup serves both the typed field and the click
    // listener. The message names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.fragment_onboarding_city_header_image, "field 'cityHeaderImage' and method 'onCityHeaderImageClicked'");
    target.cityHeaderImage = Utils.castView(view, R.id.fragment_onboarding_city_header_image, "field 'cityHeaderImage'", ImageButton.class);
    cityHeaderImageView = view;
    view.setOnClickListener(new HeaderClickListener(this, target));
    target.headerCityName = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_city_name, "field 'headerCityName'", TextView.class);
    // These two fields are plain View, so no cast is needed.
    target.toggleFunctionality = Utils.findRequiredView(source, R.id.toggle_functionality, "field 'toggleFunctionality'");
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingSelectCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityList = null;
    target.cityHeaderContainer = null;
    target.cityHeaderImage = null;
    target.headerCityName = null;
    target.toggleFunctionality = null;
    target.progressView = null;

    // Removing the listener means the header view no longer holds an object built with the
    // fragment.
    cityHeaderImageView.setOnClickListener(null);
    cityHeaderImageView = null;
  }
}
