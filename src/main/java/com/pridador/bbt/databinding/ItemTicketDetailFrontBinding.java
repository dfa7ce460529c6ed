/*
 * Binds the ticket-detail front card layout to typed fields, so callers can fill in its texts, QR
 * image and dividers without repeated id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which end in bind, or passes an already inflated root to bind
 * directly. bind finds seventeen child views in a fixed order and builds the holder only when
 * every one is present; otherwise it throws and names the first absent id. The holder keeps the
 * root card and never reassigns any field.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

/**
 * Holds one reference per bound view. All fields are final and set once by the private
 * constructor, so each inflated card needs its own instance.
 */
public final class ItemTicketDetailFrontBinding implements ViewBinding {
  /**
   * The card at the top of the layout. getRoot returns it, and it is the view a caller inserts
   * into a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dividerExtras;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerTicket;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final TextView tvLabelCity;

  @NonNull
  public final TextView tvLabelExtras;

  @NonNull
  public final TextView tvLabelLeadPassenger;

  @NonNull
  public final TextView tvLabelPassengerType;

  @NonNull
  public final TextView tvLabelValidUntil;

  @NonNull
  public final TextView tvLeadPassenger;

  @NonNull
  public final TextView tvPassengerType;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvValidUntil;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ItemTicketDetailFrontBinding(@NonNull CardView rootView, @NonNull View dividerExtras,
      @NonNull View dividerName, @NonNull View dividerTicket, @NonNull ImageView ivInfo,
      @NonNull ImageView ivQrCode, @NonNull TextView tvCity, @NonNull TextView tvExtras,
      @NonNull TextView tvGroupInfo, @NonNull TextView tvLabelCity,
      @NonNull TextView tvLabelExtras, @NonNull TextView tvLabelLeadPassenger,
      @NonNull TextView tvLabelPassengerType, @NonNull TextView tvLabelValidUntil,
      @NonNull TextView tvLeadPassenger, @NonNull TextView tvPassengerType,
      @NonNull TextView tvTicketType, @NonNull TextView tvValidUntil) {
    this.rootView = rootView;
    this.dividerExtras = dividerExtras;
    this.dividerName = dividerName;
    this.dividerTicket = dividerTicket;
    this.ivInfo = ivInfo;
    this.ivQrCode = ivQrCode;
    this.tvCity = tvCity;
    this.tvExtras = tvExtras;
    this.tvGroupInfo = tvGroupInfo;
    this.tvLabelCity = tvLabelCity;
    this.tvLabelExtras = tvLabelExtras;
    this.tvLabelLeadPassenger = tvLabelLeadPassenger;
    this.tvLabelPassengerType = tvLabelPassengerType;
    this.tvLabelValidUntil = tvLabelValidUntil;
    this.tvLeadPassenger = tvLeadPassenger;
    this.tvPassengerType = tvPassengerType;
    this.tvTicketType = tvTicketType;
    this.tvValidUntil = tvValidUntil;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use it when the
   * caller will add the view itself.
   */
  @NonNull
  public static ItemTicketDetailFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the card. Attaching is
    // false here and done below, so bind always receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_ticket_detail_front, parent, false);
    if (attachToParent) {
      // Runs before bind, so the card is already in the parent even if bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in the order written below and stops at the first that is absent;
   * later ids are not looked up in that case.
   */
  @NonNull
  public static ItemTicketDetailFrontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.divider_extras;
      View dividerExtras = ViewBindings.findChildViewById(rootView, id);
      if (dividerExtras == null) {
        break missingId;
      }

      id = R.id.divider_name;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.divider_ticket;
      View dividerTicket = ViewBindings.findChildViewById(rootView, id);
      if (dividerTicket == null) {
        break missingId;
      }

      id = R.id.iv_info;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than with the missing-view message.
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_extras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tv_group_info;
      TextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_label_city;
      TextView tvLabelCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCity == null) {
        break missingId;
      }

      id = R.id.tv_label_extras;
      TextView tvLabelExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExtras == null) {
        break missingId;
      }

      id = R.id.tv_label_lead_passenger;
      TextView tvLabelLeadPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLeadPassenger == null) {
        break missingId;
      }

      id = R.id.tv_label_passenger_type;
      TextView tvLabelPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassengerType == null) {
        break missingId;
      }

      id = R.id.tv_label_valid_until;
      TextView tvLabelValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelValidUntil == null) {
        break missingId;
      }

      id = R.id.tv_lead_passenger;
      TextView tvLeadPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadPassenger == null) {
        break missingId;
      }

      id = R.id.tv_passenger_type;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      id = R.id.tv_valid_until;
      TextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntil == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type gets through all
      // lookups and then fails here with ClassCastException.
      return new ItemTicketDetailFrontBinding((CardView) rootView, dividerExtras, dividerName,
          dividerTicket, ivInfo, ivQrCode, tvCity, tvExtras, tvGroupInfo, tvLabelCity,
          tvLabelExtras, tvLabelLeadPassenger, tvLabelPassengerType, tvLabelValidUntil,
          tvLeadPassenger, tvPassengerType, tvTicketType, tvValidUntil);
    }
    // Reached only from a break. Example: if divider_extras and divider_name are found but
    // divider_ticket is not, id still holds R.id.divider_ticket, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child surfaces here, at inflate or bind time, instead of
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
