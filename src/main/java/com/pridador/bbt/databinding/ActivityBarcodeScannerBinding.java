/*
 * Binds the activity_barcode_scanner layout, which exposes no child views by id, so the object
 * carries only its ConstraintLayout root; inflate works as in the other bindings, but bind does no
 * lookups.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridador.bbt.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
        // Explicit check, since there are no lookups here that would otherwise fail on a null
        // root; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView);
    }
}
