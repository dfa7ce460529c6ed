/*
 * Binds the upi_view layout, which is inflated into a caller-supplied parent instead of standing
 * alone, so the binding's root is that parent. It exposes two buttons, a toggle group, a text
 * input with its layout, a RecyclerView and five text views. inflate adds the layout's views to
 * parent and then calls bind on parent, so every lookup searches parent's subtree. bind checks
 * eleven ids in a fixed order and throws on the first one absent, so a binding only exists when
 * all eleven views were found.
 */
package com.adyen.checkout.upi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.upi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * com.adyen.checkout.upi -> upi_view.xml
 */
@SuppressWarnings("all")
public final class UpiViewBinding implements ViewBinding {
  /**
   * A plain View with no cast: when built through inflate this is the parent the layout was added
   * to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonIntent;

  @NonNull
  public final MaterialButton buttonVpa;

  @NonNull
  public final AdyenTextInputEditText editTextVpa;

  @NonNull
  public final RecyclerView recyclerViewUpiIntent;

  @NonNull
  public final TextInputLayout textInputLayoutVpa;

  @NonNull
  public final TextView textViewIntentInstruction;

  @NonNull
  public final TextView textViewListTitle;

  @NonNull
  public final TextView textViewModeSelection;

  @NonNull
  public final TextView textViewNoAppSelected;

  @NonNull
  public final TextView textViewVpaInstruction;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonChoice;

  private UpiViewBinding(@NonNull View rootView, @NonNull MaterialButton buttonIntent,
      @NonNull MaterialButton buttonVpa, @NonNull AdyenTextInputEditText editTextVpa,
      @NonNull RecyclerView recyclerViewUpiIntent, @NonNull TextInputLayout textInputLayoutVpa,
      @NonNull TextView textViewIntentInstruction, @NonNull TextView textViewListTitle,
      @NonNull TextView textViewModeSelection, @NonNull TextView textViewNoAppSelected,
      @NonNull TextView textViewVpaInstruction,
      @NonNull MaterialButtonToggleGroup toggleButtonChoice) {
    this.rootView = rootView;
    this.buttonIntent = buttonIntent;
    this.buttonVpa = buttonVpa;
    this.editTextVpa = editTextVpa;
    this.recyclerViewUpiIntent = recyclerViewUpiIntent;
    this.textInputLayoutVpa = textInputLayoutVpa;
    this.textViewIntentInstruction = textViewIntentInstruction;
    this.textViewListTitle = textViewListTitle;
    this.textViewModeSelection = textViewModeSelection;
    this.textViewNoAppSelected = textViewNoAppSelected;
    this.textViewVpaInstruction = textViewVpaInstruction;
    this.toggleButtonChoice = toggleButtonChoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches into parent, so a parent is required; the annotation is
    // not enforced at runtime, hence this explicit check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; its return value is unused because bind works on parent directly.
    inflater.inflate(R.layout.upi_view, parent);
    // Binding the parent means any views it already held are searched too; a matching id among
    // them could be returned instead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static UpiViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; any null jumps past the return to the
    // error path with id still set.
    missingId: {
      id = R.id.button_intent;
      MaterialButton buttonIntent = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntent == null) {
        break missingId;
      }

      id = R.id.button_vpa;
      MaterialButton buttonVpa = ViewBindings.findChildViewById(rootView, id);
      if (buttonVpa == null) {
        break missingId;
      }

      id = R.id.editText_vpa;
      AdyenTextInputEditText editTextVpa = ViewBindings.findChildViewById(rootView, id);
      if (editTextVpa == null) {
        break missingId;
      }

      id = R.id.recyclerView_upiIntent;
      RecyclerView recyclerViewUpiIntent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpiIntent == null) {
        break missingId;
      }

      id = R.id.textInputLayout_vpa;
      TextInputLayout textInputLayoutVpa = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVpa == null) {
        break missingId;
      }

      id = R.id.textView_intentInstruction;
      TextView textViewIntentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntentInstruction == null) {
        break missingId;
      }

      id = R.id.textView_listTitle;
      TextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTitle == null) {
        break missingId;
      }

      id = R.id.textView_modeSelection;
      TextView textViewModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textViewModeSelection == null) {
        break missingId;
      }

      id = R.id.textView_noAppSelected;
      TextView textViewNoAppSelected = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAppSelected == null) {
        break missingId;
      }

      id = R.id.textView_vpaInstruction;
      TextView textViewVpaInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewVpaInstruction == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so their order does not depend on how the views are
      // nested; it only decides which id is reported when several are missing.
      id = R.id.toggleButton_choice;
      MaterialButtonToggleGroup toggleButtonChoice = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonChoice == null) {
        break missingId;
      }

      // Arguments go positionally in the constructor's order, and each is non-null because every
      // lookup above was checked.
      return new UpiViewBinding(rootView, buttonIntent, buttonVpa, editTextVpa, recyclerViewUpiIntent,
          textInputLayoutVpa, textViewIntentInstruction, textViewListTitle, textViewModeSelection,
          textViewNoAppSelected, textViewVpaInstruction, toggleButtonChoice);
    }
    // Only reachable through a break, so id is the first failed lookup; getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
