/*
 * String constants naming payload map keys and the values the type key may hold; as const vals
 * they are inlined wherever they are used.
 */
package com.pridador.bbt.user.xp

class XPPayload {

    companion object {
        const val TYPE_PAYLOAD = "type"
        const val BUTTON_TEXT_PAYLOAD = "button_text"
        const val BUTTON_URL_PAYLOAD = "link"
        const val CITY_PAYLOAD = "city"

        const val ATTRACTION_PAYLOAD = "attraction"

        /**
         * Values that may appear under the TYPE_PAYLOAD key.
         */
        const val TYPE_PAYLOAD_HERO = "hero"
        const val TYPE_PAYLOAD_TICKET = "ticket"
        const val TYPE_PAYLOAD_SERVICE = "service"
        const val TYPE_PAYLOAD_POST_TOUR = "post-tour"
        const val TYPE_PAYLOAD_ATTRACTION_SPECIAL_OFFER = "special"
    }

}
