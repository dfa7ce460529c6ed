/*
 * Drives a Material bottom sheet between hidden, collapsed and expanded states and reports how
 * much of its collapsed part is on screen. Showing new content is a two-step hand-off: showSheet
 * stores a pending action, and if the sheet is not yet hidden it hides it first, so the state
 * callback runs that action once the hidden state is reached. That callback is installed only
 * while someone is subscribed to getBottomSheetChanges, so the hand-off depends on an active
 * subscription.
 */
package com.pridador.bbt.map

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.math.min

class CustomBottomSheet(private val view: View,
                        private val uiHandler: Handler) {

    /**
     * Starts hidden, so the first showSheet call applies its sizes at once.
     */
    private val behavior = BottomSheetBehavior.from(view).apply {
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    private var collapsedHeight: Int = 0
    /**
     * Set by showSheet and cleared by applyHeight once it has run, so later hides do not re-show
     * the sheet.
     */
    private var pendingAction: Runnable? = null

    private fun showSheet(collapsedHeight: Int, expandedHeight: Int, skipCollapsed: Boolean) {
        pendingAction = Runnable {
            this.collapsedHeight = collapsedHeight
            behavior.peekHeight = collapsedHeight
            applyHeight(this, expandedHeight, skipCollapsed)
        }

        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            pendingAction?.run()

        } else {
            // The pending action then runs from onStateChanged when the hidden state is reached.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun getBottomSheetChanges(): Observable<Int> = Observable.create { emitter -> bindCallbacks(this, emitter) }

    fun collapse() {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun consumeBackButton(): Boolean {
        when (behavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (behavior.skipCollapsed) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN

                } else {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> return false
        }
        return true
    }

    fun hide() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setBottomSheetCanCollapse(collapsedHeight: Int, expandedHeight: Int) {
        showSheet(collapsedHeight, expandedHeight, skipCollapsed = false)
    }

    fun setBottomSheetExpandedOnly(expandedHeight: Int) {
        // Collapsed and expanded heights are equal and skipCollapsed is set, so the sheet opens
        // expanded, and back goes straight to hidden.
        showSheet(expandedHeight, expandedHeight, skipCollapsed = true)
    }

    companion object {

        private fun bindCallbacks(bottomSheet: CustomBottomSheet, emitter: ObservableEmitter<Int>) {
            bottomSheet.behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(sheet: View, offset: Float) {
                    if (emitter.isDisposed.not()) {
                        // offset lies within [-1,1]; only the part below the collapsed height scales it
                        val offsetFraction = if (offset.isNaN().not()) {
                            1 + min(offset, 0f)
                        } else {
                            1f
                        }
                        // For collapsedHeight 600: offset 0.5 (above collapsed) gives 600, offset
                        // -0.25 gives 450 and offset -1 (hidden) gives 0; NaN counts as fully
                        // shown.
                        emitter.onNext((bottomSheet.collapsedHeight * offsetFraction).toInt())
                    }
                }

                override fun onStateChanged(sheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheet.pendingAction?.run()
                    }
                }
            })

            // The behavior holds only one callback, so a second subscription replaces the first,
            // and disposing either one clears it.
            emitter.setCancellable { unbindCallbacks(bottomSheet) }
        }

        private fun unbindCallbacks(bottomSheet: CustomBottomSheet) {
            bottomSheet.behavior.setBottomSheetCallback(null)
        }

        private fun applyHeight(bottomSheet: CustomBottomSheet, height: Int, skipCollapsed: Boolean) {
            bottomSheet.view.layoutParams?.height = height
            bottomSheet.view.requestLayout()

            // The state change is posted rather than set inline, so it runs after this call
            // returns and after the new height is on the layout params.
            bottomSheet.uiHandler.post {
                applyState(bottomSheet, skipCollapsed)
            }

            bottomSheet.pendingAction = null
        }

        private fun applyState(bottomSheet: CustomBottomSheet, skipCollapsed: Boolean) {
            bottomSheet.behavior.skipCollapsed = skipCollapsed
            bottomSheet.behavior.state = if (skipCollapsed) {
                BottomSheetBehavior.STATE_EXPANDED

            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
