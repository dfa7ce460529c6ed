/*
 * Holds one shared PushConnector, keeping only the first one set, and hands it out as a Maybe so
 * callers chain work onto it.
 */
package com.pridador.bbt.user.xp

import ie.imobile.extremepush.PushConnector
import io.reactivex.Maybe

open class PushConnectorProvider private constructor() {

    private var pushConnector : PushConnector?  = null

    @Synchronized
    fun setPushConnector(pushConnector: PushConnector){
        if(this.pushConnector == null){
            this.pushConnector = pushConnector
        }
    }

    // Completes empty while no connector has been set
    open fun pushConnector() : Maybe<PushConnector> { return Maybe.fromCallable {
            // The field is read at each subscription, not when pushConnector() is called, so a
            // connector set later is seen by later subscribers.
            pushConnector
        } }

    companion object {
        val instance = PushConnectorProvider()
    }
}
