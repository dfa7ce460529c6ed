/*
 * Stand-in for Expo's ExpoReactHostFactory (npm expo, Kotlin source only), which builds React
 * Native's ReactHostImpl over Hermes and React Native's JNI libraries, Android builds that can't
 * load on a JVM. getDefaultReactHost hands back a plain ReactHost with no JS runtime: it keeps the
 * package list for whoever plays the JS side, one React context (a BridgeReactContext on the
 * application) to build the packages' modules with, and passes the activities' lifecycle to it.
 * What needs the JS runtime (surfaces, start, reload) throws UnsupportedOperationException.
 */
package expo.modules

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.react.MemoryPressureRouter
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.interfaces.TaskInterface
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

object ExpoReactHostFactory {
    @JvmStatic
    fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
        PlainReactHost(context.applicationContext, packageList)
}

class PlainReactHost(context: Context, val packages: List<ReactPackage>) : ReactHost {

    private val reactContext = BridgeReactContext(context)
    private var state = LifecycleState.BEFORE_CREATE

    override val lifecycleState: LifecycleState get() = state
    override val currentReactContext: ReactContext get() = reactContext
    override val devSupportManager: DevSupportManager? get() = null
    override val reactQueueConfiguration: ReactQueueConfiguration? get() = null
    override val memoryPressureRouter: MemoryPressureRouter by lazy { MemoryPressureRouter(context) }

    override fun onBackPressed(): Boolean = false

    override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) = onHostResume(activity)

    override fun onHostResume(activity: Activity?) {
        state = LifecycleState.RESUMED
        reactContext.onHostResume(activity)
    }

    override fun onHostLeaveHint(activity: Activity?) = reactContext.onUserLeaveHint(activity)

    override fun onHostPause(activity: Activity?) = onHostPause()

    override fun onHostPause() {
        state = LifecycleState.BEFORE_RESUME
        reactContext.onHostPause()
    }

    override fun onHostDestroy() {
        state = LifecycleState.BEFORE_CREATE
        reactContext.onHostDestroy()
    }

    override fun onHostDestroy(activity: Activity?) = onHostDestroy()

    override fun createSurface(context: Context, moduleName: String, initialProps: android.os.Bundle?): ReactSurface =
        throw UnsupportedOperationException("no JS runtime on a JVM")

    override fun start(): TaskInterface<Void> = throw UnsupportedOperationException("no JS runtime on a JVM")

    override fun reload(reason: String): TaskInterface<Void> = throw UnsupportedOperationException("no JS runtime on a JVM")

    override fun destroy(reason: String, ex: Exception?): TaskInterface<Void> = destroy(reason, ex) {}

    override fun destroy(reason: String, ex: Exception?, onDestroyFinished: (instanceDestroyedSuccessfully: Boolean) -> Unit): TaskInterface<Void> {
        onHostDestroy()
        throw UnsupportedOperationException("no JS runtime on a JVM")
    }

    override fun invalidate() = onHostDestroy()

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        reactContext.onActivityResult(activity, requestCode, resultCode, data)

    override fun onWindowFocusChange(hasFocus: Boolean) = reactContext.onWindowFocusChange(hasFocus)

    override fun onNewIntent(intent: Intent) {
        reactContext.currentActivity?.let { reactContext.onNewIntent(it, intent) }
    }

    override fun onConfigurationChanged(updatedContext: Context) {}

    override fun addBeforeDestroyListener(onBeforeDestroy: () -> Unit) {}

    override fun removeBeforeDestroyListener(onBeforeDestroy: () -> Unit) {}

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {}

    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {}
}
