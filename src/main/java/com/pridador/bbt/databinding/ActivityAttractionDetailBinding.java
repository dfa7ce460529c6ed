/*
 * Ties the activity_attraction_detail layout to typed references for every view with an id that
 * this binding exposes. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated tree to bind. Both routes end in bind, which looks up each child by id,
 * wraps included sub-layouts in their own binding objects, and hands everything to the private
 * constructor. Once built, the object only holds final references, so each lookup happens once. If
 * any required view is absent, bind throws instead of returning a partly filled object.
 */
package com.pridador.bbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.bbt.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one final reference per id'd view of the attraction detail layout; instances are created
 * only through bind, so every field is set once every lookup has succeeded.
 */
public final class ActivityAttractionDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout attractionDetailAddressInfo;

    @NonNull
    public final LinearLayout attractionDetailVisitorInfoContainer;

    @NonNull
    public final FrameLayout attractionLocationAction;

    /**
     * Not looked up by id: bind casts the root view to ScrollView and stores it here.
     */
    @NonNull
    public final ScrollView attractionScrollContainer;

    /**
     * Wrapper over the included nearest-stop layout, built by calling that binding's own bind on
     * the view found under attractions_detail_nearest_stop.
     */
    @NonNull
    public final AttractionsDetailNearestStopViewBinding attractionsDetailNearestStop;

    @NonNull
    public final FloatingActionButton btnFavourite;

    /**
     * contactDetailsDivider, ticketDivider and timesDivider share the NavMenuItemDividerBinding
     * type, but each wraps a different included view found by its own id, so they are three
     * separate objects.
     */
    @NonNull
    public final NavMenuItemDividerBinding contactDetailsDivider;

    @NonNull
    public final LayoutSpecialOfferBinding containerSpecialOffer;

    @NonNull
    public final ExpandableOverviewBinding expandableOverviewView;

    /**
     * Guidelines are held like any other view, and bind requires them to be present in the tree
     * even though they are only positioning helpers for the layout.
     */
    @NonNull
    public final Guideline heroBottomGuideline;

    @NonNull
    public final ImageView ivAttractionCategory;

    @NonNull
    public final ImageView ivAttractionHeaderImage;

    @NonNull
    public final ImageView ivAttractionTimesIcon;

    @NonNull
    public final ImageView ivMapIcon;

    @NonNull
    public final ImageView ivTicketIcon;

    @NonNull
    public final ImageView ivVisitorInfoIcon;

    @NonNull
    public final Guideline midGuideline;

    @NonNull
    public final NavMenuItemDividerBinding ticketDivider;

    @NonNull
    public final NavMenuItemDividerBinding timesDivider;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAttractionAddress;

    @NonNull
    public final TextView tvAttractionCost;

    @NonNull
    public final TextView tvAttractionPhone;

    @NonNull
    public final TextView tvAttractionTimes;

    @NonNull
    public final TextView tvAttractionTitle;

    @NonNull
    public final TextView tvAttractionWebsiteLink;

    @NonNull
    public final TextView tvVisitorInfoLabel;

    @NonNull
    public final LinearLayout visitorInformationTitle;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; arguments
     * arrive in the same order as the fields.
     */
    private ActivityAttractionDetailBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout attractionDetailAddressInfo,
            @NonNull LinearLayout attractionDetailVisitorInfoContainer,
            @NonNull FrameLayout attractionLocationAction, @NonNull ScrollView attractionScrollContainer,
            @NonNull AttractionsDetailNearestStopViewBinding attractionsDetailNearestStop,
            @NonNull FloatingActionButton btnFavourite, @NonNull NavMenuItemDividerBinding contactDetailsDivider,
            @NonNull LayoutSpecialOfferBinding containerSpecialOffer,
            @NonNull ExpandableOverviewBinding expandableOverviewView, @NonNull Guideline heroBottomGuideline,
            @NonNull ImageView ivAttractionCategory, @NonNull ImageView ivAttractionHeaderImage,
            @NonNull ImageView ivAttractionTimesIcon, @NonNull ImageView ivMapIcon, @NonNull ImageView ivTicketIcon,
            @NonNull ImageView ivVisitorInfoIcon, @NonNull Guideline midGuideline,
            @NonNull NavMenuItemDividerBinding ticketDivider, @NonNull NavMenuItemDividerBinding timesDivider,
            @NonNull Toolbar toolbar, @NonNull TextView tvAttractionAddress, @NonNull TextView tvAttractionCost,
            @NonNull TextView tvAttractionPhone, @NonNull TextView tvAttractionTimes,
            @NonNull TextView tvAttractionTitle, @NonNull TextView tvAttractionWebsiteLink,
            @NonNull TextView tvVisitorInfoLabel, @NonNull LinearLayout visitorInformationTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.attractionDetailAddressInfo = attractionDetailAddressInfo;
        this.attractionDetailVisitorInfoContainer = attractionDetailVisitorInfoContainer;
        this.attractionLocationAction = attractionLocationAction;
        this.attractionScrollContainer = attractionScrollContainer;
        this.attractionsDetailNearestStop = attractionsDetailNearestStop;
        this.btnFavourite = btnFavourite;
        this.contactDetailsDivider = contactDetailsDivider;
        this.containerSpecialOffer = containerSpecialOffer;
        this.expandableOverviewView = expandableOverviewView;
        this.heroBottomGuideline = heroBottomGuideline;
        this.ivAttractionCategory = ivAttractionCategory;
        this.ivAttractionHeaderImage = ivAttractionHeaderImage;
        this.ivAttractionTimesIcon = ivAttractionTimesIcon;
        this.ivMapIcon = ivMapIcon;
        this.ivTicketIcon = ivTicketIcon;
        this.ivVisitorInfoIcon = ivVisitorInfoIcon;
        this.midGuideline = midGuideline;
        this.ticketDivider = ticketDivider;
        this.timesDivider = timesDivider;
        this.toolbar = toolbar;
        this.tvAttractionAddress = tvAttractionAddress;
        this.tvAttractionCost = tvAttractionCost;
        this.tvAttractionPhone = tvAttractionPhone;
        this.tvAttractionTimes = tvAttractionTimes;
        this.tvAttractionTitle = tvAttractionTitle;
        this.tvAttractionWebsiteLink = tvAttractionWebsiteLink;
        this.tvVisitorInfoLabel = tvVisitorInfoLabel;
        this.visitorInformationTitle = visitorInformationTitle;
    }

    /**
     * Returns the top ScrollView of the layout, the view a caller places on screen.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the new tree gets no layout params from a container and is
     * left unattached.
     */
    @NonNull
    public static ActivityAttractionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params can be resolved, then attaches only when
     * asked; when attachToParent is true, parent must be non-null because parent.addView is called
     * on it directly.
     */
    @NonNull
    public static ActivityAttractionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, so the attach below happens exactly
        // once and the returned view is the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_attraction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing-view error is thrown only after the tree has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding from an inflated tree whose top view must be a ScrollView, otherwise the
     * casts below throw ClassCastException; returns a fully populated binding or throws
     * NullPointerException naming the first missing id.
     */
    @NonNull
    public static ActivityAttractionDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its id.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // and the only normal exit is the return at the end, so reaching the code after the block
        // always means a view was missing.
        missingId: {
            // Lookups run in this order, so if both appbar and toolbar are absent, the message
            // names appbar because it is checked first.
            id = R.id.appbar;
            // findChildViewById returns null when no view under rootView has this id, which is
            // what triggers the break.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.attraction_detail_address_info;
            LinearLayout attractionDetailAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (attractionDetailAddressInfo == null) {
                break missingId;
            }

            id = R.id.attraction_detail_visitor_info_container;
            LinearLayout attractionDetailVisitorInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (attractionDetailVisitorInfoContainer == null) {
                break missingId;
            }

            id = R.id.attraction_location_action;
            FrameLayout attractionLocationAction = ViewBindings.findChildViewById(rootView, id);
            if (attractionLocationAction == null) {
                break missingId;
            }

            // Taken by cast, not by id, so id is not updated here; a root of the wrong type fails
            // with ClassCastException instead of the missing-id message.
            ScrollView attractionScrollContainer = (ScrollView) rootView;

            id = R.id.attractions_detail_nearest_stop;
            // Included layouts are found as a plain View first and then wrapped; the nested bind
            // can throw its own missing-view error for children inside the include, and this
            // method does not catch it.
            View attractionsDetailNearestStop = ViewBindings.findChildViewById(rootView, id);
            if (attractionsDetailNearestStop == null) {
                break missingId;
            }
            AttractionsDetailNearestStopViewBinding binding_attractionsDetailNearestStop = AttractionsDetailNearestStopViewBinding.bind(attractionsDetailNearestStop);

            id = R.id.btn_favourite;
            FloatingActionButton btnFavourite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavourite == null) {
                break missingId;
            }

            id = R.id.contact_details_divider;
            View contactDetailsDivider = ViewBindings.findChildViewById(rootView, id);
            if (contactDetailsDivider == null) {
                break missingId;
            }
            NavMenuItemDividerBinding binding_contactDetailsDivider = NavMenuItemDividerBinding.bind(contactDetailsDivider);

            id = R.id.container_special_offer;
            View containerSpecialOffer = ViewBindings.findChildViewById(rootView, id);
            if (containerSpecialOffer == null) {
                break missingId;
            }
            LayoutSpecialOfferBinding binding_containerSpecialOffer = LayoutSpecialOfferBinding.bind(containerSpecialOffer);

            id = R.id.expandable_overview_view;
            View expandableOverviewView = ViewBindings.findChildViewById(rootView, id);
            if (expandableOverviewView == null) {
                break missingId;
            }
            ExpandableOverviewBinding binding_expandableOverviewView = ExpandableOverviewBinding.bind(expandableOverviewView);

            id = R.id.hero_bottom_guideline;
            Guideline heroBottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (heroBottomGuideline == null) {
                break missingId;
            }

            id = R.id.iv_attraction_category;
            ImageView ivAttractionCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivAttractionCategory == null) {
                break missingId;
            }

            id = R.id.iv_attraction_header_image;
            ImageView ivAttractionHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAttractionHeaderImage == null) {
                break missingId;
            }

            id = R.id.iv_attraction_times_icon;
            ImageView ivAttractionTimesIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAttractionTimesIcon == null) {
                break missingId;
            }

            id = R.id.iv_map_icon;
            ImageView ivMapIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMapIcon == null) {
                break missingId;
            }

            id = R.id.iv_ticket_icon;
            ImageView ivTicketIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketIcon == null) {
                break missingId;
            }

            id = R.id.iv_visitor_info_icon;
            ImageView ivVisitorInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorInfoIcon == null) {
                break missingId;
            }

            id = R.id.mid_guideline;
            Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
            if (midGuideline == null) {
                break missingId;
            }

            id = R.id.ticket_divider;
            View ticketDivider = ViewBindings.findChildViewById(rootView, id);
            if (ticketDivider == null) {
                break missingId;
            }
            NavMenuItemDividerBinding binding_ticketDivider = NavMenuItemDividerBinding.bind(ticketDivider);

            id = R.id.times_divider;
            View timesDivider = ViewBindings.findChildViewById(rootView, id);
            if (timesDivider == null) {
                break missingId;
            }
            NavMenuItemDividerBinding binding_timesDivider = NavMenuItemDividerBinding.bind(timesDivider);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_attraction_address;
            TextView tvAttractionAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionAddress == null) {
                break missingId;
            }

            id = R.id.tv_attraction_cost;
            TextView tvAttractionCost = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionCost == null) {
                break missingId;
            }

            id = R.id.tv_attraction_phone;
            TextView tvAttractionPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionPhone == null) {
                break missingId;
            }

            id = R.id.tv_attraction_times;
            TextView tvAttractionTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionTimes == null) {
                break missingId;
            }

            id = R.id.tv_attraction_title;
            TextView tvAttractionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionTitle == null) {
                break missingId;
            }

            id = R.id.tv_attraction_website_link;
            TextView tvAttractionWebsiteLink = ViewBindings.findChildViewById(rootView, id);
            if (tvAttractionWebsiteLink == null) {
                break missingId;
            }

            id = R.id.tv_visitor_info_label;
            TextView tvVisitorInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitorInfoLabel == null) {
                break missingId;
            }

            id = R.id.visitor_information_title;
            LinearLayout visitorInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (visitorInformationTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; the nested bindings, not the raw
            // include views, are passed on to the constructor.
            return new ActivityAttractionDetailBinding((ScrollView) rootView, appbar,
                    attractionDetailAddressInfo, attractionDetailVisitorInfoContainer, attractionLocationAction,
                    attractionScrollContainer, binding_attractionsDetailNearestStop, btnFavourite,
                    binding_contactDetailsDivider, binding_containerSpecialOffer, binding_expandableOverviewView,
                    heroBottomGuideline, ivAttractionCategory, ivAttractionHeaderImage, ivAttractionTimesIcon,
                    ivMapIcon, ivTicketIcon, ivVisitorInfoIcon, midGuideline, binding_ticketDivider,
                    binding_timesDivider, toolbar, tvAttractionAddress, tvAttractionCost, tvAttractionPhone,
                    tvAttractionTimes, tvAttractionTitle, tvAttractionWebsiteLink, tvVisitorInfoLabel,
                    visitorInformationTitle);
        }
        // Turns the numeric id back into its full resource name, of the form package:id/entry, so
        // the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no try block; a tree lacking any required view fails here at
        // bind time rather than later when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
