/*
 * Shows a non-cancelable dialog asking for a username and password and passes them to a registered
 * CredentialsListener. onCreateDialog inflates the layout and binds both fields and the submit and
 * cancel buttons. Submit wraps the fields in a WebCredentials object and calls the listener;
 * cancel only dismisses without calling it. The listener has to be set through
 * setOnCredentialsListener before submit is pressed, or the input is dropped.
 */
package com.pridador.bbt.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridador.bbt.R;

public class CredentialsDialog extends DialogFragment {

	private CredentialsListener listener;

	private EditText usernameField;
	private EditText passwordField;

	private void bindViews(View view) {

		this.usernameField = view.findViewById(R.id.et_credentials_username);

		this.passwordField = view.findViewById(R.id.et_credentials_password);

		view.findViewById(R.id.btn_credentials_submit).setOnClickListener(this::submit);
		view.findViewById(R.id.btn_credentials_cancel).setOnClickListener(this::cancel);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		final LayoutInflater inflater = requireActivity().getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.dialog_web_credentials, null);

		bindViews(dialogView);

		builder.setView(dialogView);
		builder.setCancelable(false);

		return builder.create();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		// Stops a tap outside the dialog from closing it, so only the two buttons dismiss it.
		getDialog().setCanceledOnTouchOutside(false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void submit(View view) {

		if (listener != null) {
			// The wrapper reads the text fields each time getUsername or getPassword is called,
			// not once at submit.
			listener.onCredentials(new WebCredentials() {
				@NonNull
				@Override
				public String getUsername() {
					return usernameField.getText().toString();
				}

				@NonNull
				@Override
				public String getPassword() {
					return passwordField.getText().toString();
				}
			});
		}

		// Dismisses whether or not a listener was set.
		dismiss();
	}

	private void cancel(View view) {
		dismiss();
	}

	public CredentialsDialog setOnCredentialsListener(CredentialsListener listener) {
		this.listener = listener;
		return this;
	}
}
