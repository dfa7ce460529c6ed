/*
 * Receives a payment redirect and lets AdyenCheckout.handleIntent claim it; otherwise it moves the
 * incoming URI onto the RedirectComponent return URL and relaunches it as ACTION_VIEW, then
 * finishes.
 */
package com.pridador.bbt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.adyen.checkout.redirect.RedirectComponent
import com.norsator.AdyenCheckout

class PaymentRedirectHandlingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent == null) {
            Log.d(TAG, "Received a null intent")
            return
        }
        if (!AdyenCheckout.handleIntent(intent)) {
            val returnUrl: Uri = Uri.parse(RedirectComponent.getReturnUrl(this))
            val dropInActivityIntent = Intent(Intent.ACTION_VIEW,
                    intent.data?.buildUpon()?.scheme(returnUrl.scheme)?.authority(returnUrl.authority)?.build()
                            ?: returnUrl)
            // With flags 0, fillIn copies only fields this intent lacks, such as extras, and keeps
            // the new action and the rewritten data.
            dropInActivityIntent.fillIn(intent, 0)
            startActivity(dropInActivityIntent)
            Log.d(TAG, "Forwarding intent to DropInActivity")
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    companion object {
        const val TAG = "PaymentRedirectHandlingActivity"
    }
}
