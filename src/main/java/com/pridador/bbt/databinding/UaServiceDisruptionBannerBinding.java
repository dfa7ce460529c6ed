/*
 * Binds the service-disruption banner: inflate passes the new LinearLayout root to bind, which
 * keeps the root as the container and finds the icon and message views by id. Any child that
 * cannot be found makes bind throw NullPointerException naming its id.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class UaServiceDisruptionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerServiceDisruption;

  @NonNull
  public final ImageView serviceDisruptionIcon;

  @NonNull
  public final TextView tvServiceDisruptionMessage;

  private UaServiceDisruptionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerServiceDisruption, @NonNull ImageView serviceDisruptionIcon,
      @NonNull TextView tvServiceDisruptionMessage) {
    this.rootView = rootView;
    this.containerServiceDisruption = containerServiceDisruption;
    this.serviceDisruptionIcon = serviceDisruptionIcon;
    this.tvServiceDisruptionMessage = tvServiceDisruptionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UaServiceDisruptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UaServiceDisruptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it by addView
    // after inflation.
    View root = inflater.inflate(R.layout.ua_service_disruption_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UaServiceDisruptionBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast to LinearLayout, so containerServiceDisruption and
      // getRoot() are the same object; a root of another type throws ClassCastException here,
      // before any lookup.
      LinearLayout containerServiceDisruption = (LinearLayout) rootView;

      // id is updated before each lookup so the failure branch reports the first id not found,
      // e.g. tv_service_disruption_message when the icon exists but the message view does not.
      id = R.id.service_disruption_icon;
      ImageView serviceDisruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceDisruptionIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_disruption_message;
      TextView tvServiceDisruptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDisruptionMessage == null) {
        break missingId;
      }

      return new UaServiceDisruptionBannerBinding((LinearLayout) rootView,
          containerServiceDisruption, serviceDisruptionIcon, tvServiceDisruptionMessage);
    }
    // getResourceName resolves the id against the root's resources to build a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
