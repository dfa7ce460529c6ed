/*
 * Custom View that draws one node of a vertical route list: a coloured ring around a coloured disc
 * with a white stop number, plus stem segments that link it to neighbouring nodes. The type picks
 * the stems: FIRST runs down from the circle centre, LAST runs from the top down to the centre,
 * MIDDLE spans the full height and ONLY draws none. Setting stopNumber, type or color redraws the
 * view. onDraw derives every size from the width and paints in layers: stem outline, ring, white
 * stem interior, inner disc, thin stem, then the text.
 */
package com.pridador.bbt.routes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.pridador.bbt.R

@StabilityInferred(parameters = 0)
class RouteListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyle: Int = 0) : View(context, attrs, defStyle) {
    /**
     * Enum representing the types of stops a given node can represent (Endpoint versus midpoint of a route)
     */
    enum class Type(val value: Int) {
        FIRST(0), MIDDLE(1), LAST(2), ONLY(3);


        companion object {
            /**
             * Turns a stored attribute integer back into its Type and returns null for any value
             * outside 0 to 3.
             */
            fun valueOf(value: Int): Type? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * The stop number drawn in the centre of the circle
     */
    var stopNumber: String = "0"
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The type of listView to be shown (See above enum)
     */
    var type: Type = Type.ONLY
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The color of for the RouteListView to be drawn (If not set, it defaults to black)
     */
    var color: Int = Color.BLACK
        set(c) {
            // Only the route-coloured paints take the new colour; circleFillPaint, stemPaint and
            // textPaint stay white.
            field = c
            strokePaint.color = field
            circleStrokePaint.color = field
            innerCirclePaint.color = field
            thinStemPaint.color = field
            invalidate()
        }

    /**
     * The geometry fields are recomputed from the width on every onDraw, so they hold only the
     * last draw's values.
     */
    private var centerX: Int = 0
    private var textBaseline: Float = 0f
    private val borderWidth: Float = 8f
    private var innerRadius: Float = 0f

    private val typeface = Typeface.create("Helvetica", Typeface.BOLD)

    private fun loadAttributes(attrs: AttributeSet?) {

        // Without XML attributes the defaults stay in place: stop "0" and type ONLY.
        if (attrs == null) return

        val ta = context.obtainStyledAttributes(attrs, R.styleable.RouteListView)

        // Index 0 of the RouteListView styleable is read as the stop number and index 1 as the
        // type.
        stopNumber = if (ta.getString(0) == null) "0" else ta.getString(0)!!
        // The type defaults to 0 (FIRST) when the attribute is absent, and a value outside 0 to 3
        // makes valueOf return null so the !! throws.
        type = Type.valueOf(ta.getInt(1, 0))!!
        ta.recycle()
    }

    private val textPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        typeface = this@RouteListView.typeface
        textAlign = Paint.Align.CENTER
        // Replaced with innerRadius before each drawText, so this size is never the one drawn.
        textSize = 40F // in pixels
        isAntiAlias = true
    }

    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        isAntiAlias = true
    }

    private val circleFillPaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val circleStrokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
        isAntiAlias = true
    }

    private val innerCirclePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val stemPaint: Paint = Paint().apply {
        color = Color.WHITE
    }

    private val thinStemPaint: Paint = Paint()

    private var stemHalfWidth = 0f
    private var thinStemHalfWidth = 0f
    private var outerRadius = 0f

    /**
     * For example, with a width of 100 the stem spans x 37.5 to 62.5, the thin stem spans 45.5 to
     * 54.5, the ring radius is 37, the disc radius is 29, and the circle centre is at (50, 50).
     * The node therefore sits in the top square of the view at any height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paint the vertical lines making up the stems

        stemHalfWidth = width * 0.125f
        thinStemHalfWidth = width * 0.045f
        outerRadius = width * 0.37f
        innerRadius = width * 0.29f
        centerX = width / 2

        // strokePaint outlines the stem in the route colour at the 8 px border width, and these
        // outline edges become the stem's visible borders.
        when (type) {
            Type.FIRST -> {

                canvas.drawRect((centerX - stemHalfWidth), (centerX).toFloat(),
                        (centerX + stemHalfWidth), (height).toFloat(), strokePaint)
            }
            Type.MIDDLE -> {
                canvas.drawRect((centerX - stemHalfWidth), 0f,
                        (centerX + stemHalfWidth), (height).toFloat(), strokePaint)
            }
            Type.LAST -> {
                canvas.drawRect((centerX - stemHalfWidth), 0f,
                        (centerX + stemHalfWidth), (centerX).toFloat(), strokePaint)
            }
            Type.ONLY -> {
            }
        }

        // Paint circles for the route dots
        canvas.drawCircle(centerX.toFloat(), width / 2.toFloat(), outerRadius, circleStrokePaint)
        // Drawing the white fill at the same radius hides the inner half of the stroke, which
        // leaves a ring 4 px wide outside the radius and blanks the stem outline inside the
        // circle.
        canvas.drawCircle(centerX.toFloat(), width / 2.toFloat(), outerRadius, circleFillPaint)

        // The white stem fill covers the inner half of the outline edges and cuts through the ring
        // where the stem passes, so the stem's outline joins the ring.
        when (type) {
            Type.FIRST -> {
                canvas.drawRect((centerX - stemHalfWidth), width / 2f,
                        (centerX + stemHalfWidth), (height).toFloat(), stemPaint)
            }
            Type.MIDDLE -> {
                canvas.drawRect((centerX - stemHalfWidth), 0f,
                        (centerX + stemHalfWidth), (height).toFloat(), stemPaint)
            }
            Type.LAST -> {
                canvas.drawRect((centerX - stemHalfWidth), 0f,
                        (centerX + stemHalfWidth), width / 2f, stemPaint)
            }
            Type.ONLY -> {
            }
        }

        // The disc is drawn after the white stem so the stem does not cut into it.
        canvas.drawCircle(centerX.toFloat(), width / 2.toFloat(), innerRadius, innerCirclePaint)

        // Paint the thin stems on top of the lines
        when (type) {
            Type.FIRST -> {
                canvas.drawRect((centerX - thinStemHalfWidth), width / 2f,
                        (centerX + thinStemHalfWidth), (height).toFloat(), thinStemPaint)
            }
            Type.MIDDLE -> {
                canvas.drawRect((centerX - thinStemHalfWidth), 0f,
                        (centerX + thinStemHalfWidth), (height).toFloat(), thinStemPaint)
            }
            Type.LAST -> {
                canvas.drawRect((centerX - thinStemHalfWidth), 0f,
                        (centerX + thinStemHalfWidth), width / 2f, thinStemPaint)
            }
            Type.ONLY -> {
            }
        }

        // Paint Text on top of everything
        textPaint.textSize = innerRadius
        // Ascent is negative and larger in size than descent, so subtracting their average moves
        // the baseline below the circle centre and centres the glyphs vertically.
        textBaseline = (width / 2).toFloat() - ((textPaint.descent() + textPaint.ascent())/2)

        canvas.drawText(stopNumber, centerX.toFloat(), textBaseline, textPaint)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every paint
     * already exists when the attributes are applied here.
     */
    init {
        loadAttributes(attrs)
    }

}
