/*
 * Holds exactly two child views, the first as the front and the second as the back, and swaps them
 * with a pair of flip animations. The isFront flag is shared by the flip methods and the
 * animation-end listener, which hides whichever view was flipped out. Children are only bound in
 * onFinishInflate, so no flip or show method may run before inflation finishes. showFront and
 * showBack jump straight to a side, cancelling any running animation.
 */
package uk.co.zalnovia.uicomponents.fliplayout

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import uk.co.zalnovia.uicomponents.R

/**
 * A container that holds two views - a front view and a back view.
 * The [flipViews] method can be called to hide the current view and show the hidden view.
 */
class FlipLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var backView: View
    private lateinit var frontView: View

    private val flipOutAnimator = AnimatorInflater.loadAnimator(context,
                                                                R.animator.animator_flip_out)
    private val flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.animator_flip_in)

    /**
     * Keep track if front or back view is visible
     */
    private var isFront = true

    init {
        // Lets the rotating children draw beyond this layout's bounds while they flip.
        clipChildren = false

        // Hide the view that was flipped out once its animation ends.
        flipOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) = Unit

            // flipViews has already toggled isFront by the time this runs, so true means the back
            // was just flipped out.
            override fun onAnimationEnd(animation: Animator?) {
                if (isFront) {
                    backView.visibility = View.GONE
                } else {
                    frontView.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationStart(animation: Animator?) = Unit
        })
    }

    fun flipViews() {
        // The camera distance scales with width; a 300 px wide layout gets 3000, which limits
        // perspective distortion during the rotation.
        frontView.cameraDistance = width * 10f
        backView.cameraDistance = width * 10f
        frontView.visibility = View.VISIBLE
        backView.visibility = View.VISIBLE
        flipOutAnimator.setTarget(if (isFront) frontView else backView)
        flipOutAnimator.start()
        flipInAnimator.setTarget(if (isFront) backView else frontView)
        flipInAnimator.start()
        // This is toggled at once rather than at animation end, so a second call mid-flip reverses
        // direction.
        isFront = !isFront
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount != 2) {
            throw IllegalStateException("FlipLayout must have exactly 2 views")
        }
        frontView = getChildAt(0)
        backView = getChildAt(1)
        // The back starts hidden to match the initial isFront value of true.
        backView.visibility = View.GONE
    }

    fun showBack() {
        flipInAnimator.cancel()
        flipOutAnimator.cancel()
        // State is set after cancelling so it overrides anything an end callback did, and rotation
        // and alpha are reset because an interrupted animation may leave them partway.
        isFront = false
        frontView.visibility = View.GONE
        backView.visibility = View.VISIBLE
        backView.alpha = 1F
        backView.rotationY = 0F
    }

    fun showFront() {
        flipInAnimator.cancel()
        flipOutAnimator.cancel()
        isFront = true
        frontView.visibility = View.VISIBLE
        frontView.rotationY = 0F
        frontView.alpha = 1F
        backView.visibility = View.GONE
    }

    fun flipToBack() {
        if (isFront) {
            flipViews()
        }
    }

    fun flipToFront() {
        if (!isFront) {
            flipViews()
        }
    }
}
