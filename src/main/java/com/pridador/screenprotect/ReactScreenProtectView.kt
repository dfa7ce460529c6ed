/*
 * Keeps the activity's window under FLAG_SECURE while at least one of these views is attached to
 * it. Attach and detach keep a per-window count in windowSemaphores. The flag is added when the
 * count goes from 0 to 1, and it is cleared, with the entry removed, when the last view detaches.
 * Each update runs inside the map's compute call, so the check and the flag change happen
 * atomically for that key.
 */
package com.pridador.screenprotect

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.UiThread
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import java.util.concurrent.ConcurrentHashMap

// Number of attached protect views per window, keyed by the window's hash code
val windowSemaphores = ConcurrentHashMap<Int, Int>()

@SuppressLint("ViewConstructor")
class ReactScreenProtectView(context: Context) : ReactViewGroup(context) {
  val TAG: String = "ReactScreenProtectView"

  init {
    configureComponent()
  }

  @UiThread
  override fun onAttachedToWindow() {
    val ctx = context as? ThemedReactContext
    if (ctx != null) {
      val activity = ctx.currentActivity
      if (activity != null) {
        val windowHash = activity.window.hashCode()
        // With no entry yet, an already-secure window starts at 1, so the count becomes 2 and this
        // view's detach leaves 1, keeping the existing flag.
        windowSemaphores.compute(windowHash) { _, counter ->
          val current =
              if (counter != null) counter
              else if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) 1 else 0
          if (current == 0) {
            Log.d(TAG, "Setting Secure flag")
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
          }
          return@compute current + 1
        }
      }
    }
    super.onAttachedToWindow()
  }

  @UiThread
  override fun onDetachedFromWindow() {
    val ctx = context as? ThemedReactContext
    if (ctx != null) {
      val activity = ctx.currentActivity
      if (activity != null) {
        val windowHash = activity.window.hashCode()
        // If the window has no entry, nothing changes and the flag is left alone.
        windowSemaphores.computeIfPresent(windowHash) { _, counter ->
          if (counter == 1) {
            Log.d(TAG, "Clearing Secure flag")
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            return@computeIfPresent null
          }
          return@computeIfPresent counter - 1
        }
      }
    }
    super.onDetachedFromWindow()
  }

  private fun configureComponent() {
    val view = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    layoutParams = view
  }
}
