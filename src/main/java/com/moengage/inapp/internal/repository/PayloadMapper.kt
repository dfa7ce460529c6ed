/*
 * Declares the JSON key names used to read and write in-app campaign payloads, delivery and
 * display controls, and test in-app event data. The internal keys can be used anywhere in the
 * module, while the last four are visible only in this file.
 */
package com.moengage.inapp.internal.repository

internal const val CAMPAIGN_ID = "campaign_id"
internal const val CAMPAIGN_NAME = "campaign_name"
internal const val CAMPAIGN_SUB_TYPE = "campaign_sub_type"
internal const val LAST_UPDATED_TIME = "updated_time"
internal const val DELAY = "delay"
internal const val CAMPAIGN_CONTEXT = "campaign_context"
internal const val CONTEXTS = "contexts"
/**
 * Same string as DELAY, so both constants address one JSON field.
 */
internal const val MINIMUM_DELAY = "delay"
internal const val STATUS = "status"
internal const val IS_TEST_CAMPAIGN = "is_test_campaign"
internal const val INAPP_TYPE = "inapp_type"
internal const val TEMPLATE_TYPE = "template_type"
internal const val PRIORITY = "priority"
internal const val RULES = "rules"
internal const val SCREEN_NAME = "screen_name"
internal const val DELIVERY_CONTROL = "delivery"
internal const val DISPLAY_CONTROL = "display"
/**
 * Key under the delivery or display control objects, not at the campaign's top level.
 */
internal const val MAX_COUNT = "count"
internal const val EXPIRY_TIME = "expiry_time"
internal const val ORIENTATIONS = "orientations"
internal const val POSITION = "position"
internal const val IGNORE_GLOBAL_DELAY = "ignore_global_delay"
internal const val TRIGGER = "trigger"
internal const val FC_META = "fc_meta"
internal const val TEST_IN_APP_ATTRIBUTES = "attributes"
/**
 * Test in-app event keys are camelCase, unlike the snake_case campaign keys above.
 */
internal const val TEST_IN_APP_CONTEXT = "context"
internal const val TEST_IN_APP_CURRENT_STATE = "currentState"
internal const val TEST_IN_APP_EVENT_NAME = "name"
internal const val TEST_IN_APP_SCREEN_NAME = "screenName"
internal const val TEST_IN_TIMESTAMP = "timestamp"
/**
 * A key separate from CAMPAIGN_ID, so payloads using "cid" are not read by the campaign_id
 * lookups.
 */
private const val CID = "cid"
private const val SHOW_COUNT = "show_count"
private const val LAST_SHOW_TIME = "last_show_time"
private const val IS_CLICKED = "is_clicked"
