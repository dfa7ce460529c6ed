/*
 * Abstract Application base that, at creation, builds the push connector from subclass-supplied
 * values and enables its inbox.
 */
package com.pridador.bbt.user

import android.app.Application
import ie.imobile.extremepush.PushConnector

/**
 * Base application for XP Engagement code.
 */
abstract class XPApplication : Application() {

    abstract val notificationIcon: String
    protected abstract val gcmSenderId: String
    protected abstract val xpApiKey: String

    override fun onCreate() {
        super.onCreate()

        // Subclasses must provide all three abstract values by the time onCreate runs, since they
        // are read here.
        PushConnector.Builder(xpApiKey, gcmSenderId)
                .setIcon(notificationIcon)
                .setInboxEnabled(true)
                .create(this)
    }

}
