/*
 * Wraps the fragment_new_inbox layout: a FrameLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a TextView for the empty state. The inflate overloads create the views
 * and pass the root to bind, which can also take a root inflated elsewhere. bind looks up the
 * list, then the refresh layout, then the empty-state text, and builds the holder only after all
 * three are found.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class FragmentNewInboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoMessages;

  private FragmentNewInboxBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.rvInbox = rvInbox;
    this.srlRefresh = srlRefresh;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater resolve the root's layout params without attaching it; the
    // separate addView below attaches it only on request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_inbox;
      // The lookup covers descendants at any depth, so it finds the list even if it is nested
      // inside the refresh layout or another group.
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The refresh layout is checked after the list; if both are missing, the list's id is the
      // one reported.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // Each field refers to a view inside this root; a new binding is built on each call, and no
      // view is copied.
      return new FragmentNewInboxBinding((FrameLayout) rootView, rvInbox, srlRefresh, tvNoMessages);
    }
    // At this point id holds the first of the three ids whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
