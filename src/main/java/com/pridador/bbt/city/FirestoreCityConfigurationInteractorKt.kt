/*
 * Holds the Firestore collection name and document field keys used when reading city documents, so
 * filtering and parsing share the same keys.
 */
@file:JvmName("FirestoreCityConfigurationInteractorKt")

package com.pridador.bbt.city

const val FIELD_LIVETOUR_ENABLED = "live_tour_enabled"

const val FIELD_BUSLOCATION_ENABLED = "bus_location_enabled"

const val FIELD_TICKETING_ENABLED = "is_ticketing_enabled"
const val FIELD_FRESHCHAT_ENABLED = "fresh_chat_enabled"
const val FIELD_DISABLED = "disabled"
const val FIELD_SATISFI_ENABLED = "satisfi_chat_enabled"
const val COLLECTION_CITIES = "cities"
const val FIELD_ARRIVALTIME_ENABLED = "is_ticketing_enabled"
