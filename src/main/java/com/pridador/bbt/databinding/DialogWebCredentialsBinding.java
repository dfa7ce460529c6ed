/*
 * Binds the credentials dialog layout: cancel and submit buttons, password and username input
 * fields, and their two labels. inflate loads R.layout.dialog_web_credentials and calls bind. bind
 * resolves all six views by id and returns them in one binding held by a ConstraintLayout root. If
 * any id is absent, bind throws at once with that id's resource name, so the dialog cannot show
 * with a missing field. The root is cast to ConstraintLayout without a check.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class DialogWebCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCredentialsCancel;

  @NonNull
  public final Button btnCredentialsSubmit;

  @NonNull
  public final EditText etCredentialsPassword;

  @NonNull
  public final EditText etCredentialsUsername;

  @NonNull
  public final TextView tvCredentialsPassword;

  @NonNull
  public final TextView tvCredentialsUsername;

  private DialogWebCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCredentialsCancel, @NonNull Button btnCredentialsSubmit,
      @NonNull EditText etCredentialsPassword, @NonNull EditText etCredentialsUsername,
      @NonNull TextView tvCredentialsPassword, @NonNull TextView tvCredentialsUsername) {
    this.rootView = rootView;
    this.btnCredentialsCancel = btnCredentialsCancel;
    this.btnCredentialsSubmit = btnCredentialsSubmit;
    this.etCredentialsPassword = etCredentialsPassword;
    this.etCredentialsUsername = etCredentialsUsername;
    this.tvCredentialsPassword = tvCredentialsPassword;
    this.tvCredentialsUsername = tvCredentialsUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. This suits content that is passed to a dialog rather than placed in
    // an existing container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root for bind. When a parent is
    // given and attachToParent is true, the view is added to it afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_web_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebCredentialsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // The six lookups run in a fixed order, buttons first and labels last, and the id is assigned
    // before each search. If both password views were missing, only et_credentials_password would
    // be reported, since it is checked first.
    missingId: {
      id = R.id.btn_credentials_cancel;
      Button btnCredentialsCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCredentialsCancel == null) {
        break missingId;
      }

      id = R.id.btn_credentials_submit;
      Button btnCredentialsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredentialsSubmit == null) {
        break missingId;
      }

      id = R.id.et_credentials_password;
      EditText etCredentialsPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCredentialsPassword == null) {
        break missingId;
      }

      id = R.id.et_credentials_username;
      EditText etCredentialsUsername = ViewBindings.findChildViewById(rootView, id);
      if (etCredentialsUsername == null) {
        break missingId;
      }

      id = R.id.tv_credentials_password;
      TextView tvCredentialsPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialsPassword == null) {
        break missingId;
      }

      id = R.id.tv_credentials_username;
      TextView tvCredentialsUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialsUsername == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so every field of the binding is non-null.
      return new DialogWebCredentialsBinding((ConstraintLayout) rootView, btnCredentialsCancel,
          btnCredentialsSubmit, etCredentialsPassword, etCredentialsUsername, tvCredentialsPassword,
          tvCredentialsUsername);
    }
    // id holds the first unresolved view; its resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
