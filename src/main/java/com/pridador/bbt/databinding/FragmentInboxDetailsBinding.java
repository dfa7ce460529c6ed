/*
 * Binds a LinearLayout root holding one InboxDetailsScreen child, so callers reach the inbox
 * detail view through screenLayout. With a single lookup, bind either returns the pair or throws
 * an exception naming screenLayout.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.pridador.bbt.inbox.redisigncomponents.InboxDetailsScreen;

/** Inbox Details View Binding */
public final class FragmentInboxDetailsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * The layout must place an InboxDetailsScreen, or a subclass, at this id. Otherwise the assignment
 * cast in bind fails.
 */
@NonNull public final InboxDetailsScreen screenLayout;

private FragmentInboxDetailsBinding(
    @NonNull LinearLayout rootView, @NonNull InboxDetailsScreen screenLayout) {
  this.rootView = rootView;
  this.screenLayout = screenLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentInboxDetailsBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Building layout parameters needs parent, but attaching waits for the explicit addView. A null
  // parent works only when attachToParent is false.
  View root = inflater.inflate(R.layout.fragment_inbox_details, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentInboxDetailsBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.screenLayout;
    InboxDetailsScreen screenLayout = ViewBindings.findChildViewById(rootView, id);
    if (screenLayout == null) {
      break missingId;
    }

    return new FragmentInboxDetailsBinding((LinearLayout) rootView, screenLayout);
  }
  // The only id that can reach this point is R.id.screenLayout, because it is the sole lookup.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
