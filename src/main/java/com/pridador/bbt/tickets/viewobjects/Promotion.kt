package com.pridador.bbt.tickets.viewobjects

import com.urbanairship.richpush.RichPushMessage

/**
 * Wraps a rich push message shown as a promotion
 */
data class Promotion(val message: RichPushMessage)
