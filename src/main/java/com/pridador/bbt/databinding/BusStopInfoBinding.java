/*
 * Gives typed access to the bus_stop_info layout, whose LinearLayout root holds the stop's name,
 * address and description texts, a number image, a table, a nearby-attractions RecyclerView and a
 * directions button. inflate builds the tree from R.layout.bus_stop_info and always passes the
 * root to bind. bind looks up the seven children by id in a fixed order, stops at the first one
 * missing and throws NullPointerException naming it, so a returned binding has every field set.
 * The root is cast to LinearLayout and reachable only through getRoot.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class BusStopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TableLayout; if the view with this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TableLayout busInfoBusStopsContainer;

  @NonNull
  public final RecyclerView busInfoNearbyAttractions;

  @NonNull
  public final TextView busStopInfoAddress;

  @NonNull
  public final TextView busStopInfoBusDescription;

  @NonNull
  public final TextView busStopInfoName;

  /**
   * An ImageView rather than a text view, so the stop number is shown through an image, not set as
   * text.
   */
  @NonNull
  public final ImageView busStopNumber;

  /**
   * Bound by id like the rest, so removing the button from the layout makes bind fail even if no
   * code uses it.
   */
  @NonNull
  public final Button buttonBusStopDirections;

  private BusStopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout busInfoBusStopsContainer,
      @NonNull RecyclerView busInfoNearbyAttractions, @NonNull TextView busStopInfoAddress,
      @NonNull TextView busStopInfoBusDescription, @NonNull TextView busStopInfoName,
      @NonNull ImageView busStopNumber, @NonNull Button buttonBusStopDirections) {
    this.rootView = rootView;
    this.busInfoBusStopsContainer = busInfoBusStopsContainer;
    this.busInfoNearbyAttractions = busInfoNearbyAttractions;
    this.busStopInfoAddress = busStopInfoAddress;
    this.busStopInfoBusDescription = busStopInfoBusDescription;
    this.busStopInfoName = busStopInfoName;
    this.busStopNumber = busStopNumber;
    this.buttonBusStopDirections = buttonBusStopDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusStopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusStopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the return value as the
    // LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.bus_stop_info, parent, false);
    if (attachToParent) {
      // Done before bind, so a failed lookup still leaves the inflated view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusStopInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // First lookup: if the table and later views are all missing, the message names
      // bus_info_bus_stops_container.
      id = R.id.bus_info_bus_stops_container;
      TableLayout busInfoBusStopsContainer = ViewBindings.findChildViewById(rootView, id);
      if (busInfoBusStopsContainer == null) {
        break missingId;
      }

      id = R.id.bus_info_nearby_attractions;
      RecyclerView busInfoNearbyAttractions = ViewBindings.findChildViewById(rootView, id);
      if (busInfoNearbyAttractions == null) {
        break missingId;
      }

      id = R.id.bus_stop_info_address;
      TextView busStopInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoAddress == null) {
        break missingId;
      }

      id = R.id.bus_stop_info_bus_description;
      TextView busStopInfoBusDescription = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoBusDescription == null) {
        break missingId;
      }

      id = R.id.bus_stop_info_name;
      TextView busStopInfoName = ViewBindings.findChildViewById(rootView, id);
      if (busStopInfoName == null) {
        break missingId;
      }

      id = R.id.bus_stop_number;
      ImageView busStopNumber = ViewBindings.findChildViewById(rootView, id);
      if (busStopNumber == null) {
        break missingId;
      }

      // Last lookup, so its id is reported only when all six views before it were found.
      id = R.id.button_bus_stop_directions;
      Button buttonBusStopDirections = ViewBindings.findChildViewById(rootView, id);
      if (buttonBusStopDirections == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds; a root of another class then
      // throws ClassCastException.
      return new BusStopInfoBinding((LinearLayout) rootView, busInfoBusStopsContainer,
          busInfoNearbyAttractions, busStopInfoAddress, busStopInfoBusDescription, busStopInfoName,
          busStopNumber, buttonBusStopDirections);
    }
    // getResourceName turns the id held at the break into a package:type/entry name, so the
    // message says which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
