/*
 * Binds the attraction screen layout: a CoordinatorLayout root, an AppBarLayout, a Toolbar, a
 * TabLayout and a ViewPager for the attraction list sections. inflate uses
 * R.layout.activity_attraction and passes the root to bind. bind looks up four child views by id
 * and throws, naming the first missing one, when any lookup fails.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pridador.bbt.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAttractionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager attractionListSectionsViewpager;

  /**
   * The same object as root. bind takes it from rootView itself and does not look it up, so it has
   * no missing-id check.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAttractionBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appbar, @NonNull ViewPager attractionListSectionsViewpager,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appbar = appbar;
    this.attractionListSectionsViewpager = attractionListSectionsViewpager;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in inflate above, the parent only supplies layout parameters during inflation. The view is
   * added to it only when attachToParent is true, so a null parent with true throws.
   */
  @NonNull
  public static ActivityAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttractionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing view's id. Lookups
    // stop at the first null, so only that id appears in the message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attraction_list_sections_viewpager;
      ViewPager attractionListSectionsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (attractionListSectionsViewpager == null) {
        break missingId;
      }

      // Cast directly from rootView because main content is the layout's root. A root of another
      // type fails here with ClassCastException before the tabs lookup runs.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAttractionBinding((CoordinatorLayout) rootView, appbar,
          attractionListSectionsViewpager, mainContent, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
