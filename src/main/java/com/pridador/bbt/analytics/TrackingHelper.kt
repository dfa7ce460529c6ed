package com.pridador.bbt.analytics

import kotlin.Pair

/**
 * Event and parameter names below are the strings sent to both services, so renaming a constant is
 * safe but changing its string starts a new event or key in both reports.
 */
interface TrackingHelper {
    /**
     * Each event type will be logged to both Firebase and Apptentive. The label passed in the
     * backing [TrackingEvent] enum represents the event type name and all [BundleEvent] enums passed
     * represent custom data items that will be logged along with the event
     */
    fun logBundleEvent(trackingEvent: TrackingEvent, vararg params: Pair<BundleEvent, Any>)

    /**
     * Logs the event to both services with no custom data items.
     */
    fun logEvent(trackingEvent: TrackingEvent)

    /**
     * Logs the explore screen's view (label, e.g. "explore_view_map") for the city.
     */
    fun sendTourExploreEvent(cityId: String, label: String)

    /**
     * Logs a tap on a navigation item of the older screens, named by its label (e.g.
     * "menu_tickets").
     */
    fun sendNavEvent(label: String)

    /**
     * Logs the view of an older screen, named by its label (e.g. "view_city_home").
     */
    fun sendScreenViewEvent(screenName: String)

    /**
     * Logs the city chosen during the earlier release's onboarding.
     */
    fun sendTourSelectedEvent(cityId: String)

    /**
     * Logs who the user travels with (e.g. "Partner"), as answered during onboarding.
     */
    fun sendTourTravelWithEvent(travelWith: String)

    fun sendEmptyTicketViewEvent()

    fun sendTicketListViewEvent()

    fun sendTicketDetailViewEvent()

    /**
     * The bundle keys are the parameter names sent to both services, and they need not match the
     * constant name; for example, MESSAGE_ID sends "manage_message_id".
     */
    enum class BundleEvent(val bundleKey: String) {
        ATTRACTION_NAME("attraction_name"), ATTRACTION_ID("attraction_id"),
        ROUTE_NAME("route_name"), MESSAGE_ID("manage_message_id"), CITY_NAME("city_name"),
        CITY_ID("city_id"), ERROR_CODE("error_code"), ERROR_MESSAGE("error_message")
    }

    /**
     * Each event name is the only identifier the services receive, so two constants must not share
     * a string or their counts merge.
     */
    enum class TrackingEvent(val eventName: String) {
        APP_LAUNCH("app_launch"), NAV_HOME("tap_home_nav"),
        NAV_BUY_TICKETS("tap_buytickets_nav"), NAV_CITY_EXPLORE("tap_cityexplorer_nav"),
        NAV_ATTRACTIONS("tap_thingstodo_nav"), NAV_MANAGE("tap_manage_nav"),
        VIEW_ATTRACTION_DETAILS("view_thingstodo"),
        VIEW_ATTRACTION_LIST("view_thingstodo_list"),
        VIEW_BUY_TICKETS("view_enter_ticket_journey"),
        VIEW_EXIT_BUY_TICKETS("view_exit_ticket_journey"),
        VIEW_EXPLORE("view_explore"), VIEW_INBOX("view_offers"),
        TAPPED_INBOX("messages_toolbar"),
        TAPPED_LIVE_CHAT_FAB("live_chat_fab"),
        TAPPED_HOME_HERO_BUY_BUTTON("buy_tickets_home_screen"),
        TAPPED_HOME_NEAREST_STOP("tap_on_nearest_stop"),
        TAPPED_HOME_CLOSEST_ATTRACTION("tap_on_thingstodo_closest_to_you"),
        TAPPED_HOME_RECOMMENDED_ATTRACTION("tap_on_thingstodo_recommended"),
        TAPPED_MAP_ATTRACTION("viewed_thingstodo_on_map"),
        TAPPED_MAP_HUB_DIRECTIONS("viewed_directions"),
        TAPPED_MAP_BUS("view_bus_on_map"),
        TAPPED_MAP_INFO("viewed_info_on_map"),
        TAPPED_MAP_FIND_ME("tap_on_find_me"),
        TAPPED_MAP_HUB_ROUTE("tap_hub_route"),
        TAPPED_MAP_HUB("viewed_stop_on_map"),
        TAPPED_MAP_HUB_SHOW_STOP("view_show_stop"),
        TAPPED_MAP_ATTRACTION_MORE_INFO("thingstodo_moreinfo"),
        TAPPED_ATTRACTIONS_LIST_LOCATION_TOGGLE("tap_nearest_thingstodo"),
        TAPPED_ATTRACTIONS_LIST_CARD("thingstodo_select"),
        TAPPED_ATTRACTION_BUY_TICKETS("thingstodo_buy_tickets"),
        TAPPED_ATTRACTION_READ_MORE("thingstodo_read_more"),
        TAPPED_ATTRACTION_VIEW_MAP("thingstodo_view_map"),
        MANAGE_FAQS("read_faq_article_ios"),
        MANAGE_MESSAGES("manage_messages"),
        MANAGE_LIVE_CHAT("manage_live_chat"),
        MANAGE_SWITCH_CITY("manage_switch_city"),
        MANAGE_MANAGE_BOOKINGS("manage_manage_booking"),
        MANAGE_ABOUT("manage_about"),
        TAPPED_INBOX_MESSAGE("messages_card"),
        TAPPED_SWITCH_CITY_NEAREST_CITY("switched_nearest_city"),
        TAPPED_SWITCH_CITY_CITY("switched_city"),
        DECLINED_LOCATION_PERMISSION("declined_location_permission"),
        ACCEPTED_LOCATION_PERMISSION("accepted_location_permission"),
        ENABLED_PUSH_NOTIFICATIONS("enabled_push notifications"),
        DISABLED_PUSH_NOTIFICATIONS("disabled_push_notifications"),
        USER_VIEWED_RATIONALE_MODAL("user_viewed_rationale_modal"),
        /**
         * The sent name differs from this constant's wording; reports show "fetched_booking".
         */
        TAPPED_MANAGE_BOOKING_ADD_BOOKING_CTA("fetched_booking"),
        TAPPED_MANAGE_BOOKING_ADD_BOOKING_HEADER_BUTTON("tap_add_booking_header"),
        TAPPED_MANAGE_BOOKING_UPCOMING_BOOKING("bookings_upcoming_booking_selected"),
        NETWORK_ERROR("network_error"),
    }
}
