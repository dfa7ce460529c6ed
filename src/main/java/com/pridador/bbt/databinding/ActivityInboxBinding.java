/*
 * Wraps the inbox screen layout so its views can be used through typed final fields instead of
 * repeated id lookups. inflate loads R.layout.activity_inbox and passes the root to bind. bind
 * looks up the message list, the swipe-refresh container, the toolbar and the empty-inbox text by
 * id. Because both entry points end in bind, a layout that lacks any of the four ids fails as soon
 * as it is bound, with a NullPointerException naming the resource. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoMessages;

  private ActivityInboxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInbox,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.rvInbox = rvInbox;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout's own root and not the
    // parent; bind relies on this. The view is then added by hand only when asked, which requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Each step stores the id before searching, so the id left after a break names the view that
    // failed. For example, if rv_inbox is found but srl_refresh is not, the exception names
    // srl_refresh.
    missingId: {
      id = R.id.rv_inbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      return new ActivityInboxBinding((LinearLayout) rootView, rvInbox, srlRefresh, toolbar,
          tvNoMessages);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
