/*
 * Declares the user engagement contract on top of TagManager: analytics and push opt-in flags, a
 * message inbox, a hero message inbox, and city message deletion returning a Completable.
 */
package com.pridador.bbt.user

import android.app.Activity
import com.pridador.bbt.user.analytics.TagManager
import com.pridador.bbt.user.inbox.HeroMessageInbox
import com.pridador.bbt.user.inbox.Inbox
import io.reactivex.Completable

/**
 * A model for publicly accessible user engagement methods.
 */
interface UserEngagementModel: TagManager {

    var userAnalyticsOptIn: Boolean

    var userPushMessageOptIn: Boolean

    val inbox: Inbox

    val heroMessageInbox: HeroMessageInbox

    fun deleteCityMessages(currentCity: String, activity: Activity): Completable

}
