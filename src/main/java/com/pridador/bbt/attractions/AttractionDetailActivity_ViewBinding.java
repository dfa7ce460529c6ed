/*
 * Wires an AttractionDetailActivity to its layout: each view field is filled by looking up an id
 * under a root view, and eleven of those views also get click listeners that call handler methods
 * on the activity. The constructor runs on the UI thread, and every lookup is required, so it
 * fails if an id is absent or the view has the wrong type. Unbind reverses both halves, nulling
 * the activity's fields and detaching the listeners through views this object kept, and may be
 * called only once.
 */
package com.pridador.bbt.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AttractionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AttractionDetailActivity target;

    /**
     * Private copies of each view that was given a click listener, kept so unbind can detach the
     * listeners after the activity's own fields are nulled; views without listeners are not stored
     * here.
     */
    private View categoryImageView;
    private View favouriteButtonView;
    private View mapImageView;
    private View attractionHeaderImageView;
    private View attractionPhoneDetailsView;
    private View websiteIconView;
    private View hubMapIconView;
    private View overviewPreviewView;
    private View expandedOverviewContentView;
    private View expandedOverviewView;
    private View attractionLocationView;

    @UiThread
    public AttractionDetailActivity_ViewBinding(AttractionDetailActivity target) {
        // Uses the window's decor view as the search root, so any view inside the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttractionDetailActivity_ViewBinding(final AttractionDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a listener: it is
        // found once as a plain View, cast for the field, saved for unbind, then given its
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string names both the field and the handler, so a missing id produces an
        // error pointing at both; the cast on the next line throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.attraction_type_pin_icon, "field 'categoryImage' and method 'onAttractionLocationActionClicked'");
        target.categoryImage = Utils.castView(view, R.id.attraction_type_pin_icon, "field 'categoryImage'", ImageView.class);
        categoryImageView = view;
        // The debouncing listener drops a click that arrives right after one it has just accepted,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractionLocationActionClicked();
            }
        });
        // Views used only for display are bound with a single typed lookup and get no listener.
        target.attractionHeaderTitle = Utils.findRequiredViewAsType(source, R.id.attraction_detail_title, "field 'attractionHeaderTitle'", TextView.class);
        target.attractionAddress = Utils.findRequiredViewAsType(source, R.id.attraction_detail_address, "field 'attractionAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attraction_detail_favourite_button, "field 'favouriteButton' and method 'onFavouriteButtonClicked'");
        target.favouriteButton = Utils.castView(view, R.id.attraction_detail_favourite_button, "field 'favouriteButton'", FloatingActionButton.class);
        favouriteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavouriteButtonClicked();
            }
        });
        // This view serves two handlers, so its single listener calls
        // onAttractionLocationActionClicked first and then onMapIconClicked; swapping the calls
        // changes the order in which their effects happen.
        view = Utils.findRequiredView(source, R.id.attraction_detail_map_locator, "field 'mapImage', method 'onAttractionLocationActionClicked', and method 'onMapIconClicked'");
        target.mapImage = Utils.castView(view, R.id.attraction_detail_map_locator, "field 'mapImage'", ImageView.class);
        mapImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractionLocationActionClicked();
                target.onMapIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.attraction_detail_header_image, "field 'attractionHeaderImage' and method 'onAttractionHeroImageClicked'");
        target.attractionHeaderImage = Utils.castView(view, R.id.attraction_detail_header_image, "field 'attractionHeaderImage'", ImageView.class);
        attractionHeaderImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractionHeroImageClicked();
            }
        });
        target.attractionTicketCost = Utils.findRequiredViewAsType(source, R.id.attraction_detail_ticket_cost, "field 'attractionTicketCost'", TextView.class);
        // Dividers are bound as plain View with no cast, so any view type with this id is
        // accepted.
        target.ticketDivider = Utils.findRequiredView(source, R.id.attraction_detail_ticket_divider, "field 'ticketDivider'");
        view = Utils.findRequiredView(source, R.id.attraction_detail_telephone_number, "field 'attractionPhoneDetails' and method 'onTelephoneButtonClicked'");
        target.attractionPhoneDetails = Utils.castView(view, R.id.attraction_detail_telephone_number, "field 'attractionPhoneDetails'", TextView.class);
        attractionPhoneDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTelephoneButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.attraction_detail_website_link, "field 'websiteIcon' and method 'onWebsiteButtonClicked'");
        target.websiteIcon = Utils.castView(view, R.id.attraction_detail_website_link, "field 'websiteIcon'", TextView.class);
        websiteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWebsiteButtonClicked();
            }
        });
        target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.attraction_detail_ticket_icon, "field 'ticketIcon'", ImageView.class);
        target.attractionOpeningTimesIcon = Utils.findRequiredViewAsType(source, R.id.attraction_detail_times_icon, "field 'attractionOpeningTimesIcon'", ImageView.class);
        target.attractionOpeningTimes = Utils.findRequiredViewAsType(source, R.id.attraction_detail_opening_times, "field 'attractionOpeningTimes'", TextView.class);
        target.openingTimesDivider = Utils.findRequiredView(source, R.id.attractions_detail_opening_times_divider, "field 'openingTimesDivider'");
        target.vistorInfoLabel = Utils.findRequiredViewAsType(source, R.id.attraction_detail_visitor_info, "field 'vistorInfoLabel'", TextView.class);
        target.vistorInfoIcon = Utils.findRequiredViewAsType(source, R.id.attraction_detail_visitor_info_marker, "field 'vistorInfoIcon'", ImageView.class);
        target.hubNameView = Utils.findRequiredViewAsType(source, R.id.attraction_detail_hub_name_view, "field 'hubNameView'", TextView.class);
        target.hubAddressView = Utils.findRequiredViewAsType(source, R.id.attraction_detail_address_view, "field 'hubAddressView'", TextView.class);
        target.hubIconView = Utils.findRequiredViewAsType(source, R.id.attraction_detail_hub_icon, "field 'hubIconView'", ImageView.class);
        // The activity field and this object's private field share the name hubMapIconView but are
        // separate references; the private one is what unbind uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.attraction_detail_map_icon, "field 'hubMapIconView' and method 'onAttractionHubMapIconClicked'");
        target.hubMapIconView = Utils.castView(view, R.id.attraction_detail_map_icon, "field 'hubMapIconView'", ImageView.class);
        hubMapIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractionHubMapIconClicked();
            }
        });
        // The preview container, the expanded overview text and the expandable layout all route
        // clicks to onOverviewPreviewClicked, so tapping any part of the overview area runs the
        // same handler.
        view = Utils.findRequiredView(source, R.id.attraction_detail_overview_preview_container, "field 'overviewPreview' and method 'onOverviewPreviewClicked'");
        target.overviewPreview = Utils.castView(view, R.id.attraction_detail_overview_preview_container, "field 'overviewPreview'", ViewGroup.class);
        overviewPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverviewPreviewClicked();
            }
        });
        target.overviewPreviewTitle = Utils.findRequiredViewAsType(source, R.id.attraction_detail_overview_preview_title, "field 'overviewPreviewTitle'", TextView.class);
        target.overviewPreviewContent = Utils.findRequiredViewAsType(source, R.id.attraction_detail_overview_preview_content, "field 'overviewPreviewContent'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.attraction_detail_content_container, "field 'contentContainer'", ViewGroup.class);
        // Also routes to onOverviewPreviewClicked, like the preview container above.
        view = Utils.findRequiredView(source, R.id.attraction_detail_overview_content, "field 'expandedOverviewContent' and method 'onOverviewPreviewClicked'");
        target.expandedOverviewContent = Utils.castView(view, R.id.attraction_detail_overview_content, "field 'expandedOverviewContent'", TextView.class);
        expandedOverviewContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverviewPreviewClicked();
            }
        });
        target.factsTitle = Utils.findRequiredViewAsType(source, R.id.attraction_detail_interesting_fact_title, "field 'factsTitle'", TextView.class);
        target.factsListView = Utils.findRequiredViewAsType(source, R.id.activity_detail_facts_list, "field 'factsListView'", ListView.class);
        target.visitorInformationTitle = Utils.findRequiredViewAsType(source, R.id.attraction_detail_visitor_information_title, "field 'visitorInformationTitle'", ViewGroup.class);
        target.contactDetailsDivider = Utils.findRequiredView(source, R.id.attraction_detail_contact_details_divider, "field 'contactDetailsDivider'");
        // Third view for onOverviewPreviewClicked; the cast to ExpandableLayout means the view
        // with this id must be that class or a subclass.
        view = Utils.findRequiredView(source, R.id.attraction_detail_expanded_view, "field 'expandedOverview' and method 'onOverviewPreviewClicked'");
        target.expandedOverview = Utils.castView(view, R.id.attraction_detail_expanded_view, "field 'expandedOverview'", ExpandableLayout.class);
        expandedOverviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverviewPreviewClicked();
            }
        });
        // attractionLocation, the category pin icon and the map locator all reach
        // onAttractionLocationActionClicked; only the map locator also calls a second handler.
        view = Utils.findRequiredView(source, R.id.attraction_location_action, "field 'attractionLocation' and method 'onAttractionLocationActionClicked'");
        target.attractionLocation = Utils.castView(view, R.id.attraction_location_action, "field 'attractionLocation'", ViewGroup.class);
        attractionLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractionLocationActionClicked();
            }
        });
        // Last lookup; because lookups run in order, a missing id earlier throws before this field
        // is set, leaving the activity only partly bound.
        target.offerContainer = Utils.findRequiredViewAsType(source, R.id.activity_attraction_detail_offer_container, "field 'offerContainer'", ViewGroup.class);
    }

    /**
     * Releases in two passes: first every view field on the activity is nulled, then each saved
     * listener view has its listener removed and its reference dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        AttractionDetailActivity target = this.target;
        // Reading and nulling target before clearing anything means a repeated call fails fast
        // with this exception instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are no longer reachable through the
        // activity.
        target.toolbar = null;
        target.categoryImage = null;
        target.attractionHeaderTitle = null;
        target.attractionAddress = null;
        target.favouriteButton = null;
        target.mapImage = null;
        target.attractionHeaderImage = null;
        target.attractionTicketCost = null;
        target.ticketDivider = null;
        target.attractionPhoneDetails = null;
        target.websiteIcon = null;
        target.ticketIcon = null;
        target.attractionOpeningTimesIcon = null;
        target.attractionOpeningTimes = null;
        target.openingTimesDivider = null;
        target.vistorInfoLabel = null;
        target.vistorInfoIcon = null;
        target.hubNameView = null;
        target.hubAddressView = null;
        target.hubIconView = null;
        target.hubMapIconView = null;
        target.overviewPreview = null;
        target.overviewPreviewTitle = null;
        target.overviewPreviewContent = null;
        target.contentContainer = null;
        target.expandedOverviewContent = null;
        target.factsTitle = null;
        target.factsListView = null;
        target.visitorInformationTitle = null;
        target.contactDetailsDivider = null;
        target.expandedOverview = null;
        target.attractionLocation = null;
        target.offerContainer = null;

        // Removing the listeners breaks the link from each view back to the activity that the
        // anonymous listeners hold through target; the private fields are then nulled too.
        categoryImageView.setOnClickListener(null);
        categoryImageView = null;
        favouriteButtonView.setOnClickListener(null);
        favouriteButtonView = null;
        mapImageView.setOnClickListener(null);
        mapImageView = null;
        attractionHeaderImageView.setOnClickListener(null);
        attractionHeaderImageView = null;
        attractionPhoneDetailsView.setOnClickListener(null);
        attractionPhoneDetailsView = null;
        websiteIconView.setOnClickListener(null);
        websiteIconView = null;
        hubMapIconView.setOnClickListener(null);
        hubMapIconView = null;
        overviewPreviewView.setOnClickListener(null);
        overviewPreviewView = null;
        expandedOverviewContentView.setOnClickListener(null);
        expandedOverviewContentView = null;
        expandedOverviewView.setOnClickListener(null);
        expandedOverviewView = null;
        attractionLocationView.setOnClickListener(null);
        attractionLocationView = null;
    }
}
