/*
 * Binds the activity_home layout, whose root is a DrawerLayout holding a FrameLayout, an
 * ImageView, a ConstraintLayout and a NavigationView, plus two included sub-layouts wrapped in
 * their own bindings. Both inflate methods end in bind, which finds each required child by id,
 * wraps the included views, and passes all references to the private constructor. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout activityHomeFragmentContainer;

    @NonNull
    public final ImageView ivNavigationIcon;

    @NonNull
    public final ConstraintLayout mainContent;

    /**
     * navigation and navigationHeader are bindings over included layouts, each built by that
     * layout's own bind after its view is found.
     */
    @NonNull
    public final NavDrawerCustomBinding navigation;

    @NonNull
    public final DrawerLayout navigationDrawer;

    @NonNull
    public final NavHeaderBinding navigationHeader;

    @NonNull
    public final NavigationView navigationView;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView,
            @NonNull FrameLayout activityHomeFragmentContainer, @NonNull ImageView ivNavigationIcon,
            @NonNull ConstraintLayout mainContent, @NonNull NavDrawerCustomBinding navigation,
            @NonNull DrawerLayout navigationDrawer, @NonNull NavHeaderBinding navigationHeader,
            @NonNull NavigationView navigationView) {
        this.rootView = rootView;
        this.activityHomeFragmentContainer = activityHomeFragmentContainer;
        this.ivNavigationIcon = ivNavigationIcon;
        this.mainContent = mainContent;
        this.navigation = navigation;
        this.navigationDrawer = navigationDrawer;
        this.navigationHeader = navigationHeader;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it
     * directly; binding runs after the attach.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, so the attach below happens once and
        // the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a DrawerLayout or the casts throw ClassCastException; for example, if
     * navigation_header is absent but all earlier ids exist, the thrown message names
     * navigation_header.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.activity_home_fragment_container;
            FrameLayout activityHomeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityHomeFragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_navigation_icon;
            ImageView ivNavigationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigationIcon == null) {
                break missingId;
            }

            id = R.id.main_content;
            ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.navigation;
            View navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }
            // The nested bind may throw its own missing-view error for children inside the
            // included layout.
            NavDrawerCustomBinding binding_navigation = NavDrawerCustomBinding.bind(navigation);

            // Taken from the root by cast, not by id, so it never reaches the missing-id path.
            DrawerLayout navigationDrawer = (DrawerLayout) rootView;

            id = R.id.navigation_header;
            View navigationHeader = ViewBindings.findChildViewById(rootView, id);
            if (navigationHeader == null) {
                break missingId;
            }
            NavHeaderBinding binding_navigationHeader = NavHeaderBinding.bind(navigationHeader);

            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the wrapped bindings replace the raw
            // include views.
            return new ActivityHomeBinding((DrawerLayout) rootView, activityHomeFragmentContainer,
                    ivNavigationIcon, mainContent, binding_navigation, navigationDrawer,
                    binding_navigationHeader, navigationView);
        }
        // Converts the failed numeric id into its full resource name so the exception message
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
