/*
 * Base activity that, on every creation, passes the static PushConnector, when it exists, to the
 * injected provider so tag and event calls elsewhere can reach it.
 */
package com.pridador.bbt.user.xp

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ie.imobile.extremepush.PushConnector
import javax.inject.Inject

@SuppressLint("Registered")
abstract class XPActivity : AppCompatActivity() {

    @Inject
    lateinit var pushConnectorProvider: PushConnectorProvider

    private fun registerPushConnector() {
        // While the static connector is still null nothing is passed on, and a later activity
        // creation can still fill the provider.
        PushConnector.mPushConnector?.apply {
            pushConnectorProvider.setPushConnector(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so pushConnectorProvider must already be injected by then or
        // the lateinit access throws.
        registerPushConnector()
    }
}
