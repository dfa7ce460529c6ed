/*
 * Drives the React Native host's native modules, a native view and the payment redirect activity
 * under Robolectric the way the JS side would call them, then checks the effects on the window, on
 * started intents, on posted notifications and on the ticket key. Tests reach the app's reactHost
 * and look modules up by their registered name through nativeModule. Where a module acts on the
 * current window, an activity is resumed and reported to the host first. JsPromise stands in for
 * the JS promise, keeping the resolved value or rejection code so it can be asserted right after
 * the call. The ticket test builds its own MessagePack message with seal.
 */
package com.pridador.bbt.interop

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.facebook.react.bridge.ReadableMap
import com.norsator.AdyenCheckout
import com.pridador.bbt.MainActivity
import com.pridador.bbt.MainApplication
import com.pridador.bbt.PaymentRedirectHandlingActivity
import com.pridador.bbt.testing.ShadowArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.msgpack.value.ValueFactory.newBinary
import org.msgpack.value.ValueFactory.newMap
import org.msgpack.value.ValueFactory.newString
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.JsPromise
import standin.keystore.AndroidKeyStoreProvider
import standin.mountView
import standin.nativeModule
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The React Native build's native modules, view and payment redirect, called as the JS side would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowArguments::class])
class NativeModulesTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * A getter, so each use reads the application's reactHost at that moment.
     */
    private val host get() = app.reactHost

    /**
     * setup() runs the activity through create, start and resume. onHostResume then makes it the
     * host's current activity, so window-changing modules act on this activity's window.
     */
    private fun resumedActivity(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().also { host.onHostResume(it) }

    @Test
    fun brightnessIsSetOnTheWindowAndReset() {
        val window = resumedActivity().window
        // setScreenBrightness takes a double, but the window keeps a float, so 0.8 is compared as
        // 0.8f within a small tolerance. Reset must put back BRIGHTNESS_OVERRIDE_NONE, which lets
        // the system brightness apply again.
        val brightness = host.nativeModule("BbtBrightnessModule") as BbtBrightnessModule
        brightness.setScreenBrightness(0.8)
        assertEquals(0.8f, window.attributes.screenBrightness, 0.0001f)
        brightness.resetScreenBrightness()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.attributes.screenBrightness)
    }

    @Test
    fun aRedirectToThePaymentReturnUrlThatAdyenDoesNotTakeIsForwardedToAdyensReturnUrl() {
        val returnUrl = (host.nativeModule("BbtNativeConfigModule") as BbtNativeConfigModule).paymentReturnUrl()
        assertEquals("com.bbt.payment://com.pridador.bbt/", returnUrl)
        // The redirectResult query and the "order" extra are the parts that must survive
        // forwarding.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl + "?redirectResult=R1")).putExtra("order", "O1")
        // Resolving through the package manager checks the manifest: the payment return URL must
        // route to PaymentRedirectHandlingActivity and to no other activity.
        assertEquals(PaymentRedirectHandlingActivity::class.java.name,
                app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(PaymentRedirectHandlingActivity::class.java, redirect).setup().get()
        val forwarded = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, forwarded.action)
        assertEquals("adyencheckout://com.pridador.bbt/?redirectResult=R1", forwarded.dataString)
        assertEquals("O1", forwarded.getStringExtra("order"))
        assertTrue(activity.isFinishing)

        // A redirect result that a waiting payment component takes returns to the main screen.
        var taken: Intent? = null
        // The callback records the intent it is given. finally clears it, so other tests never see
        // a registered component.
        AdyenCheckout.setRedirectComponent { taken = it }
        try {
            // The forwarded URL goes back in, and this time it is taken.
            val result = Intent(Intent.ACTION_VIEW, Uri.parse(forwarded.dataString))
            val again = Robolectric.buildActivity(PaymentRedirectHandlingActivity::class.java, result).setup().get()
            assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
            assertNotNull(taken)
        } finally {
            AdyenCheckout.setRedirectComponent(null)
        }
    }

    @Test
    fun theTourDayWorkerPostsTheNotificationWithTheGivenText() {
        // TestListenableWorkerBuilder builds the worker with its input data so doWork runs
        // directly on the test thread, without a WorkManager queue.
        val worker = TestListenableWorkerBuilder<TourDayNotificationWorker>(app)
                .setInputData(workDataOf("ticket_id" to "T1", "notification_text" to "Your tour starts today at 10:00"))
                .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // single() also fails if the worker posted more than one notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your tour starts today at 10:00", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theTicketKeyIsMadeOnceAndTicketsNotSignedByTheTicketServerAreRejected() {
        // Installs the test keystore provider, so the module's key pair calls can run under
        // Robolectric.
        AndroidKeyStoreProvider.install()
        val security = host.nativeModule("BbtTicketSecurityModule") as BbtTicketSecurityModule
        // The JsPromise is passed as the promise argument. Its value is the map the module
        // resolved with: keyId, a Base64 publicKey and a certificateChain.
        val key = JsPromise().also(security::getOrCreateKeyPair).value as ReadableMap
        val keyId = key.getString("keyId")!!
        // A second call must return the same keyId, so the key pair is made once and reused.
        assertEquals(keyId, (JsPromise().also(security::getOrCreateKeyPair).value as ReadableMap).getString("keyId"))
        assertEquals(1, key.getArray("certificateChain")!!.size())
        // publicKey holds X.509 SubjectPublicKeyInfo bytes, the form X509EncodedKeySpec expects.
        val deviceKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(key.getString("publicKey"))))

        // The forged ticket is correctly encrypted for the device key but signed by this unrelated
        // 2048-bit key. So only the check on who signed it can reject the ticket.
        val otherSigner = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val forged = seal("""{"ticketId":"T1"}""", deviceKey, otherSigner)
        // Changes the last byte of the packed message by adding 1 (0x7F wraps to 0x80 through
        // toByte).
        val tampered = forged.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        for (ticket in listOf(forged, tampered)) {
            val data = Base64.getEncoder().encodeToString(ticket)
            // Both messages must reject getTicket with the code DECRYPTION_ERROR. verifyTicket
            // must resolve false for them rather than reject.
            assertEquals("DECRYPTION_ERROR", JsPromise().also { security.getTicket(keyId, data, it) }.rejection)
            assertEquals(false, JsPromise().also { security.verifyTicket(keyId, data, it) }.value)
        }
    }

    /** Seals [ticket] for [deviceKey] the way the module reads it, signed by [signer]. */
    private fun seal(ticket: String, deviceKey: PublicKey, signer: KeyPair): ByteArray {
        // A 32-byte key gives AES-256. The 16-byte IV matches the AES block size that CBC needs.
        val aesKey = ByteArray(32).also(SecureRandom()::nextBytes)
        val iv = ByteArray(16).also(SecureRandom()::nextBytes)
        val data = Cipher.getInstance("AES/CBC/PKCS5Padding")
                .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv)) }
                .doFinal(ticket.toByteArray())
        // The AES key is wrapped with the device's RSA public key using PKCS#1 v1.5 padding, so
        // only the keystore's private key can unwrap it.
        val wrappedKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, deviceKey) }.doFinal(aesKey)
        // The signature covers only the AES ciphertext, not the IV or the wrapped key.
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(signer.private); update(data) }.sign()
        // The map keys are the field names the module reads. The signer's public key travels
        // inside the message, next to the signature it checks.
        val message = newMap(mapOf(
                newString("IV") to newBinary(iv),
                newString("EncryptedKey") to newBinary(wrappedKey),
                newString("EncryptedData") to newBinary(data),
                newString("Signature") to newMap(mapOf(
                        newString("Signature") to newBinary(signature),
                        newString("PublicKey") to newBinary(signer.public.encoded)))))
        // One packed MessagePack map. The caller Base64-encodes it before passing it to the
        // module.
        return MessagePack.newDefaultBufferPacker().apply { packValue(message) }.toByteArray()
    }

    @Test
    fun aScreenProtectViewKeepsItsWindowSecureUntilTheLastOneIsUnmounted() {
        val activity = resumedActivity()
        // Infix and binds tighter than !=, so this reads (flags and FLAG_SECURE) != 0.
        fun secure() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        assertFalse(secure())
        // Two views are mounted in the same activity under distinct tags, 2 and 3.
        val first = host.mountView("ReactScreenProtectView", activity, 2)
        val second = host.mountView("ReactScreenProtectView", activity, 3)
        assertTrue(secure())
        (first.parent as ViewGroup).removeView(first)
        assertTrue(secure())
        (second.parent as ViewGroup).removeView(second)
        assertFalse(secure())
    }
}
