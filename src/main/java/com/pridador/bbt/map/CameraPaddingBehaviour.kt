package com.pridador.bbt.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import io.reactivex.Observable

/**
 * Takes over all four camera listeners on the map. Other code must observe through
 * cameraMoveListener, because setting them on the map again would replace these.
 */
class CameraPaddingBehaviour(val map: GoogleMap) {
    data class AnimationContext(val paddingAtStart: Int, val update: CameraUpdate)

    /**
     * Track if a user move is currently in progress
     */
    private var userMoving = false

    /**
     * Store the padding factor requested immediately as {@link #setPadding} must either wait
     * until the current map move is complete, and/or until a pending animation finishes.
     */
    private var requestedPadding = 0

    /**
     * Store the currently applied padding factor separate so it can be adjusted independent
     * of {@link #requestedPadding}.
     */
    private var appliedPadding = 0

    /**
     * Store the current animation context so the padding offset is not applied until
     * the animation is complete.
     */
    private var pendingAnimation: AnimationContext? = null

    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var moveListener: OnCameraMoveListener? = null
    private var moveCanceledListener: OnCameraMoveCanceledListener? = null
    private var idleListener: OnCameraIdleListener? = null

    init {
        map.setOnCameraMoveStartedListener { i ->
            userMoving = (i == OnCameraMoveStartedListener.REASON_GESTURE)
            if (userMoving) {
                appliedPadding = requestedPadding
            }
            moveStartedListener?.onCameraMoveStarted(i)
        }
        map.setOnCameraMoveListener {
            if (userMoving) {
                appliedPadding = requestedPadding
            }
            moveListener?.onCameraMove()
        }
        map.setOnCameraMoveCanceledListener {
            moveCanceledListener?.onCameraMoveCanceled()
        }
        map.setOnCameraIdleListener {
            userMoving = false
            idleListener?.onCameraIdle()
        }
    }

    /**
     * Realign the camera once an animation has finished, so the pixel offset of the
     * {@link #requestedPadding} will equal the {@link #appliedPadding}.
     */
    private fun realignAfterAnimation() {
        if (appliedPadding != requestedPadding) {
            // Changing bottom padding shifts the visible centre by half the change. For example,
            // applied 0 and requested 200 give scroll -100, so scrollBy(0, 100).
            val scroll = (appliedPadding - requestedPadding) / 2.0f
            val update = CameraUpdateFactory.scrollBy(0.0f, -scroll)
            // Realignment is itself an animation, so its finish records the padding current at its
            // start.
            animateCamera(update, 250)
        }
    }

    /**
     * Immediately scroll the camera by half the padding difference and mark the requested
     * padding as applied.
     */
    private fun applyPaddingOffset() {
        if (appliedPadding != requestedPadding) {
            val scroll = (appliedPadding - requestedPadding) / 2.0f
            map.moveCamera(CameraUpdateFactory.scrollBy(0.0f, -scroll))
            appliedPadding = requestedPadding
        }

    }

    fun animateCamera(update: CameraUpdate, duration: Int = 500) {
        // Captured before starting because the animation's target is laid out against this
        // padding.
        val paddingAtStart = requestedPadding
        map.animateCamera(update, duration, animationCallback())
        pendingAnimation = AnimationContext(paddingAtStart, update)
    }

    fun moveCamera(update: CameraUpdate) {
        map.moveCamera(update)
        // An instant move lands with the current padding, so no offset remains.
        appliedPadding = requestedPadding
    }

    fun setPadding(bottom: Int) {
        map.setPadding(0, 0, 0, bottom)
        requestedPadding = bottom
        // The offset is deferred during a gesture or animation. Gestures adopt it as they move,
        // and animations realign when they finish.
        if ( !userMoving) {
            if (pendingAnimation == null) {
                applyPaddingOffset()
            }
        }
    }

    private fun animationCallback(): CancelableCallback {
        return object : CancelableCallback {
            override fun onFinish() {
                pendingAnimation?.let {
                    val (paddingAtStart, _) = it
                    pendingAnimation = null
                    // The animation landed relative to its starting padding. Any change made
                    // meanwhile is scrolled in afterwards.
                    appliedPadding = paddingAtStart
                    realignAfterAnimation()
                }
            }

            override fun onCancel() {
                pendingAnimation?.let {
                    val (paddingAtStart, _) = it
                    pendingAnimation = null
                    // A cancelled animation records its starting padding but does not realign,
                    // since the camera stopped part-way.
                    appliedPadding = paddingAtStart
                }
            }
        }
    }

    /**
     * Listen to camera idle and moving listeners and dispatch the event when the camera has
     * changed state.
     */
    fun cameraMoveListener(): Observable<CameraMove> = Observable.create {
        var source = CameraControl.Api
        var state = CameraState.Idle

        fun dispatchCameraMove() {
            // Map callbacks may still arrive after disposal, so the emitter is checked first.
            if (!it.isDisposed) {
                val cameraMove = CameraMove(source, state, cameraPosition = map.cameraPosition)
                it.onNext(cameraMove)
            }
        }

        /*
        * Determine which control caused the camera to begin its move.
        */
        moveStartedListener = OnCameraMoveStartedListener { i ->
            state = CameraState.Moving
            source = when (i) {
                OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraControl.Api
                OnCameraMoveStartedListener.REASON_GESTURE -> CameraControl.User
                OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraControl.Developer
                else -> CameraControl.User
            }
        }

        // Emit the current camera state straight away
        dispatchCameraMove()

        // when the camera moves ...
        moveListener = OnCameraMoveListener {
            dispatchCameraMove()
        }

        // when the camera move is cancelled ...
        moveCanceledListener = OnCameraMoveCanceledListener {
            state = CameraState.Cancelled
            dispatchCameraMove()
        }

        // when the camera stops moving ...
        idleListener = OnCameraIdleListener {
            state = CameraState.Idle
            dispatchCameraMove()
        }

        // clean up the listeners upon cancellation from the observer
        it.setCancellable {
            moveStartedListener = null
            moveListener = null
            moveCanceledListener = null
            idleListener = null
        }
    }
}

fun GoogleMap.cameraPaddingBehaviour(): CameraPaddingBehaviour {
    return CameraPaddingBehaviour(this)
}
