package uk.co.zalnovia.uicomponents.percentage

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * A view that draws drawables at positions given as fractions of its own size, so they keep
 * their place and proportion whatever size the view gets.
 */
open class PercentageDrawView : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    private class Placement(
        val drawable: Drawable,
        val left: Float,
        val right: Float,
        val top: Float,
        val bottom: Float
    )

    private val placements = ArrayList<Placement>()

    /**
     * Removes every drawable added so far.
     */
    fun clearDrawables() {
        placements.forEach { it.drawable.callback = null }
        placements.clear()
        invalidate()
    }

    /**
     * Adds a drawable spanning drawableLeft to drawableFullWidth of the width and drawableTop to
     * drawableBottom of the height, each a fraction between 0 and 1.
     */
    fun addDrawable(
        drawable: Drawable,
        drawableLeft: Float,
        drawableFullWidth: Float,
        drawableTop: Float,
        drawableBottom: Float
    ) {
        placements.add(Placement(drawable, drawableLeft, drawableFullWidth, drawableTop, drawableBottom))
        drawable.callback = this
        applyBounds(placements.last(), width, height)
        invalidate()
    }

    private fun applyBounds(placement: Placement, w: Int, h: Int) {
        placement.drawable.setBounds(
            (placement.left * w).toInt(),
            (placement.top * h).toInt(),
            (placement.right * w).toInt(),
            (placement.bottom * h).toInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placements.forEach { applyBounds(it, w, h) }
    }

    override fun verifyDrawable(who: Drawable): Boolean =
        placements.any { it.drawable === who } || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        placements.forEach { it.drawable.draw(canvas) }
    }
}
