/*
 * Wraps a FrameLayout root with no bound children, so the binding offers only getRoot(). Callers
 * must find any inner views themselves.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.bbt.R;

/** LiveChat FAQs View Binding */
public final class FragmentLiveChatAndFaqBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

private FragmentLiveChatAndFaqBinding(@NonNull FrameLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentLiveChatAndFaqBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentLiveChatAndFaqBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_live_chat_and_faq, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentLiveChatAndFaqBinding bind(@NonNull View rootView) {
  // With no child lookup there is no missing-id path, so null is checked directly. The message
  // names the parameter rather than a resource.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // A root that is not a FrameLayout fails this cast with a ClassCastException.
  return new FragmentLiveChatAndFaqBinding((FrameLayout) rootView);
}
}
