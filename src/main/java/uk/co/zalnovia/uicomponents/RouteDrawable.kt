/*
 * Draws a round route badge: a white disc, a ring split into equal coloured arcs, one per route
 * colour, and the route number in the centre. onBoundsChange derives the ring's stroke width and
 * the text size from the shorter side of the bounds, and draw uses those values, so changes to the
 * relative sizes only take effect at the next bounds change. Alpha and colour filter reach the
 * ring and the text but not the white disc.
 */
package uk.co.zalnovia.uicomponents

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import kotlin.math.min

class RouteDrawable(number: Int, routeColors: List<Int>, font: Typeface) : Drawable() {

    /**
     * One arc per entry; an empty list draws neither the ring nor the disc.
     */
    private val colors = routeColors

    /**
     * Fraction of the shorter side used as the text size; values outside (0, 1] are silently
     * ignored.
     */
    var relativeTextSize = .45f
        set(value) {
            if (0f < value && value <= 1f) {
                field = value
            }
        }

    /**
     * Fraction of the shorter side used as the ring's stroke width, with the same range rule.
     */
    var relativeCircleWidth = .09f
        set(value) {
            if (0f < value && value <= 1f) {
                field = value
            }
        }

    var drawText = true

    private val label = number.toString()

    /**
     * Reused for every measurement so that drawing does not allocate a Rect.
     */
    private val textBounds = Rect()

    private val ringPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        style = Paint.Style.FILL
        typeface = font
    }

    /**
     * A fresh Paint is built on each call, so setAlpha and setColorFilter never reach the disc; it
     * is centred on the drawable's own bounds.
     */
    private fun drawBackground(canvas: Canvas, radius: Float) {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }.let {
            canvas.drawCircle(
                bounds.exactCenterX(),
                bounds.exactCenterY(),
                radius,
                it,
            )
        }
    }

    /**
     * Example with three colours: padding 10, sweep 360/3 - 10 = 110, starting at 95, 215 and 335
     * degrees, where 90 is straight down. A single colour gets padding 0 and one full 360 circle.
     * Half subtracts the stroke so its outer edge stays inside the bounds: 100x100 with stroke 9
     * gives half 45.5, and 45.5 + 4.5 = 50.
     */
    private fun drawRing(canvas: Canvas, bounds: Rect) {
        if (colors.isNotEmpty()) {
            val padding = if (colors.size == 1) 0f else 10f
            val sweep = 360f / colors.size - padding
            val half = (min(
                bounds.width(),
                bounds.height(),
            ) - ringPaint.strokeWidth) / 2f

            // For the example above the disc radius is 0.9 * 45.5 = 40.95.
            drawBackground(canvas, .9f * half)

            for (i in colors.indices) {
                ringPaint.color = colors[i]
                canvas.drawArc(
                    bounds.exactCenterX() - half,
                    bounds.exactCenterY() - half,
                    bounds.exactCenterX() + half,
                    bounds.exactCenterY() + half,
                    90f + i * 360f / colors.size + padding / 2,
                    sweep,
                    false,
                    ringPaint,
                )
            }
        }
    }

    /**
     * Text bounds are measured relative to the baseline, so a baseline of centre + height/2 -
     * bottom puts the glyphs' bottom at centre + height/2 and their top at centre - height/2.
     */
    private fun drawLabel(canvas: Canvas, bounds: Rect) {
        if (!drawText) return

        textPaint.getTextBounds(label, 0, label.length, textBounds)

        // Labels longer than one character are shifted left by half of the
        // text bounds' left offset; single characters are not adjusted
        val xAdjust = if (label.length == 1) 0f else textBounds.left / 2f

        val x = bounds.exactCenterX() - xAdjust
        val y = bounds.exactCenterY() + textBounds.height() / 2f - textBounds.bottom

        canvas.drawText(label, x, y, textPaint)
    }

    /**
     * Empty bounds draw nothing.
     */
    override fun draw(canvas: Canvas) {
        bounds.let {
            if (!it.isEmpty) {
                drawRing(canvas, it)
                drawLabel(canvas, it)
            }
        }
    }

    /**
     * Example: 100x80 bounds give w = 80, a stroke of 0.09 * 80 = 7.2 and a text size of 0.45 * 80
     * = 36.
     */
    override fun onBoundsChange(bounds: Rect) {
        bounds.let {
            if (!bounds.isEmpty) {
                val w = min(bounds.width(), bounds.height()).toFloat()
                ringPaint.strokeWidth = relativeCircleWidth * w
                textPaint.textSize = w * relativeTextSize
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        ringPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ringPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
