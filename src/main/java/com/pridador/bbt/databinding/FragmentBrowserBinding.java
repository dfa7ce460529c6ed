/*
 * Wraps the browser layout's RelativeLayout root together with direct references to its web view
 * and linear progress indicator, so callers do not repeat view lookups. Both inflate overloads end
 * in bind. bind resolves the two children once, then either builds the immutable holder or throws
 * an exception naming the first view that is absent.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Browser View Binding */
public final class FragmentBrowserBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull public final LinearProgressIndicator progressIndicator;

@NonNull public final WebView webView;

private FragmentBrowserBinding(
    @NonNull RelativeLayout rootView,
    @NonNull LinearProgressIndicator progressIndicator,
    @NonNull WebView webView) {
  this.rootView = rootView;
  this.progressIndicator = progressIndicator;
  this.webView = webView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentBrowserBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent lets the inflater build the root's layout parameters from that container.
  // Passing false defers attaching, so the single addView below decides it. When attachToParent is
  // true the parent must be non-null.
  View root = inflater.inflate(R.layout.fragment_browser, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentBrowserBinding bind(@NonNull View rootView) {
  // Each lookup sets id first, so a break reports the missing view.
  int id;
  missingId:
  {
    id = R.id.progressIndicator;
    // The generic lookup is cast to the declared type on assignment. If this id belongs to another
    // widget class, a ClassCastException is thrown instead of taking the break.
    LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
    if (progressIndicator == null) {
      break missingId;
    }

    id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    return new FragmentBrowserBinding((RelativeLayout) rootView, progressIndicator, webView);
  }
  // Reached only through a break. getResourceName turns the id last assigned into a
  // "package:id/name" string, for example one ending in id/webView when the web view is absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
