/*
 * Holds typed references to the views of the add-ticket layout, whose root is a CoordinatorLayout.
 * Both inflate overloads inflate R.layout.activity_add_ticket and hand the root to bind. bind
 * looks up twelve child views by id and builds the binding only when all are found; otherwise it
 * throws and names the first missing id. Callers reach the booking reference and surname fields,
 * scanner icon, submit button, progress bar and toolbar through the public fields.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CardView cvBookingReference;

  @NonNull
  public final CardView cvSurname;

  @NonNull
  public final TextInputEditText etBookingReference;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final MaterialButton mbSubmitTicket;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabelBookingReference;

  @NonNull
  public final View view;

  private ActivityAddTicketBinding(@NonNull CoordinatorLayout root,
      @NonNull CardView cvBookingReference, @NonNull CardView cvSurname,
      @NonNull TextInputEditText etBookingReference, @NonNull TextInputEditText etSurname,
      @NonNull ImageView ivScanner, @NonNull MaterialButton mbSubmitTicket,
      @NonNull ProgressBar pbLoading, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull TextView tvLabelBookingReference, @NonNull View view) {
    this.root = root;
    this.cvBookingReference = cvBookingReference;
    this.cvSurname = cvSurname;
    this.etBookingReference = etBookingReference;
    this.etSurname = etSurname;
    this.ivScanner = ivScanner;
    this.mbSubmitTicket = mbSubmitTicket;
    this.pbLoading = pbLoading;
    this.textView = textView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvLabelBookingReference = tvLabelBookingReference;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach set to false, so it can supply layout parameters
   * without the view being added twice. The view is added by hand only when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first and breaks out of this labelled block on a null
    // result, so after a break id holds the missing view's id. Lookups run in a fixed order and
    // stop at the first miss, so only one id is reported. For example, if et_surname is absent,
    // both card lookups succeed, id becomes R.id.et_surname, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.cv_booking_reference;
      CardView cvBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingReference == null) {
        break missingId;
      }

      id = R.id.cv_surname;
      CardView cvSurname = ViewBindings.findChildViewById(rootView, id);
      if (cvSurname == null) {
        break missingId;
      }

      id = R.id.et_booking_reference;
      TextInputEditText etBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (etBookingReference == null) {
        break missingId;
      }

      id = R.id.et_surname;
      TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.mb_submit_ticket;
      MaterialButton mbSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (mbSubmitTicket == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_booking_reference;
      TextView tvLabelBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBookingReference == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. rootView is cast to
      // CoordinatorLayout, which throws ClassCastException if the layout's root is another type.
      return new ActivityAddTicketBinding((CoordinatorLayout) rootView, cvBookingReference, cvSurname,
          etBookingReference, etSurname, ivScanner, mbSubmitTicket, pbLoading, textView, textView3,
          toolbar, tvLabelBookingReference, view);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
