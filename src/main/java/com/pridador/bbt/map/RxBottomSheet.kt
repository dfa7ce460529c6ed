/*
 * Turns CustomBottomSheetBehavior callbacks into a stream of BottomSheetChange values. Subscribing
 * installs a callback that keeps the latest control source, state and offset in variables local to
 * that subscription. Each slide or state change emits all three together. A slide start only
 * records who moved the sheet. Because callback is a single property, a second subscriber replaces
 * the first one's callback. Disposing sets it back to null.
 */
package com.pridador.bbt.map

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Turn the bottom sheet callbacks into an Observable of changes
 */
fun CustomBottomSheetBehavior.updateListener(): Observable<BottomSheetChange> =
    Observable.create<BottomSheetChange> { emitter ->
        var control = BottomSheetControl.Api
        // Until the first callback arrives, emissions assume an idle sheet at offset 0.
        var state = BottomSheetState.Idle
        var offset = 0

        this@updateListener.apply {
            callback = object : CustomBottomSheetBehavior.CustomBottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Int) {
                    offset = slideOffset
                    emitChange(emitter, control, state, offset)
                }

                override fun onSlideStart(bottomSheet: View, source: Int) {
                    // Only source 1 maps to Api. Every other value, 2 included, is treated as
                    // User.
                    control = when (source) {
                        1 -> BottomSheetControl.Api
                        2 -> BottomSheetControl.User
                        else -> BottomSheetControl.User
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging and settling both count as Moving. Every resting state, and any
                    // unknown value, counts as Idle.
                    state = when (newState) {
                        BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_DRAGGING -> BottomSheetState.Moving
                        BottomSheetBehavior.STATE_HIDDEN -> BottomSheetState.Hidden
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> BottomSheetState.Idle
                        else -> BottomSheetState.Idle
                    }
                    emitChange(emitter, control, state, offset)
                }
            }

            emitter.setCancellable {
                callback = null
            }
        }
    }

private fun emitChange(
    emitter: ObservableEmitter<BottomSheetChange>,
    source: BottomSheetControl,
    state: BottomSheetState,
    offset: Int
) {
    emitter.onNext(BottomSheetChange(source, state, offset))
}
