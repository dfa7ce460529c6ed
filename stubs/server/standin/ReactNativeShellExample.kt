/*
 * The JS side's part, done by hand, since React Native's JS runtime can't run on a JVM. It starts
 * the React Native build's application (MainApplication) under Robolectric, takes the native
 * modules and the view manager from its packages by name as React Native does, and calls each
 * module's methods. Run from the project's root:
 * mvn -q test -Dtest=ReactNativeShellExample -Dsurefire.failIfNoSpecifiedTests=false -Dapp.redirectTestOutput=false
 */
package standin

import android.app.Activity
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactHost
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.pridador.bbt.MainApplication
import com.pridador.bbt.interop.BbtBrightnessModule
import com.pridador.bbt.interop.BbtMoEngageHelperModule
import com.pridador.bbt.interop.BbtNativeConfigModule
import com.pridador.bbt.interop.BbtTicketSecurityModule
import com.pridador.bbt.testing.ShadowArguments
import expo.modules.PlainReactHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreProvider

/** What React Native's module registry does when JS asks for a native module by name. */
fun ReactHost.nativeModule(name: String): NativeModule {
    val context = currentReactContext as ReactApplicationContext
    return (this as PlainReactHost).packages.firstNotNullOfOrNull {
        if (it is BaseReactPackage) it.getModule(name, context)
        else it.createNativeModules(context).firstOrNull { module -> module.name == name }
    } ?: error("no native module $name")
}

/** What React Native's UI manager does to mount a view of the JS component [name] in [activity]. */
fun ReactHost.mountView(name: String, activity: Activity, tag: Int): android.view.View {
    val context = currentReactContext as ReactApplicationContext
    val manager = (this as PlainReactHost).packages.flatMap { it.createViewManagers(context) }
        .first { it.name == name }
    val view = manager.createView(tag, ThemedReactContext(context, activity, "main", 1), null, null, JSResponderHandler())
    activity.findViewById<ViewGroup>(android.R.id.content).addView(view)
    return view
}

/** A JS promise: keeps what the module resolved it with, or the code it was rejected with. */
class JsPromise : Promise {
    var value: Any? = null
    var rejection: String? = null
    override fun resolve(value: Any?) { this.value = value }
    override fun reject(code: String, message: String?) { rejection = code }
    override fun reject(code: String, throwable: Throwable?) { rejection = code }
    override fun reject(code: String, message: String?, throwable: Throwable?) { rejection = code }
    override fun reject(throwable: Throwable) { rejection = "EUNSPECIFIED" }
    override fun reject(throwable: Throwable, userInfo: WritableMap) { rejection = "EUNSPECIFIED" }
    override fun reject(code: String, userInfo: WritableMap) { rejection = code }
    override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) { rejection = code }
    override fun reject(code: String, message: String?, userInfo: WritableMap) { rejection = code }
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) { rejection = code }
    @Deprecated("Prefer passing a code") override fun reject(message: String) { rejection = "EUNSPECIFIED" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowArguments::class])
class ReactNativeShellExample {

    @Test
    fun run() {
        AndroidKeyStoreProvider.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val host = app.reactHost
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.onHostResume(activity)

        val moEngage = host.nativeModule("BbtMoEngageHelperModule") as BbtMoEngageHelperModule
        println("MoEngage enabled: " + JsPromise().also(moEngage::isSdkEnabled).value)
        moEngage.enableSdk()
        println("MoEngage enabled after enableSdk: " + JsPromise().also(moEngage::isSdkEnabled).value)

        val brightness = host.nativeModule("BbtBrightnessModule") as BbtBrightnessModule
        brightness.setScreenBrightness(0.8)
        println("Window brightness: " + activity.window.attributes.screenBrightness)
        brightness.resetScreenBrightness()
        println("Window brightness after reset: " + activity.window.attributes.screenBrightness)

        val config = host.nativeModule("BbtNativeConfigModule") as BbtNativeConfigModule
        println("Payment return URL: " + config.paymentReturnUrl())

        val security = host.nativeModule("BbtTicketSecurityModule") as BbtTicketSecurityModule
        val key = JsPromise().also(security::getOrCreateKeyPair).value as com.facebook.react.bridge.ReadableMap
        println("Ticket key: " + key.getString("keyId"))
        val ticket = JsPromise().also { security.getTicket(key.getString("keyId")!!, "bm90IGEgdGlja2V0", it) }
        println("getTicket of a forged ticket: rejected with " + ticket.rejection)

        val protect = host.mountView("ReactScreenProtectView", activity, 2)
        println("FLAG_SECURE while mounted: " + (activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0))
        (protect.parent as ViewGroup).removeView(protect)
        println("FLAG_SECURE after unmount: " + (activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0))
    }
}
