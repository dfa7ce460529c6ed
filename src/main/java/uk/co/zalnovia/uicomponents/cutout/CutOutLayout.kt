package uk.co.zalnovia.uicomponents.cutout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import uk.co.zalnovia.uicomponents.R

/**
 * A {@link FrameLayout} which clips its contents to a rectangle with rounded corners and optional rounded cutouts:
 * one pair on the top and bottom edges and one pair on the left and right edges.
 */
class CutOutLayout : FrameLayout {

    /**
     * Only set up here; this paint is never passed to any drawing call in this class.
     */
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = Color.argb(55, 0, 0, 0)
    }

    /**
     * The radius of the corners which isn't cut out.
     */
    private var cornerRadius = dpToPx(16)
    /**
     * The radius of the cut out corners.
     */
    private var cutoutRadius = dpToPx(16)

    /**
     * The distance from the left side to the centre of the cutouts on the top and bottom edges; no such cutouts are
     * drawn unless it is positive.
     */
    private var cutoutLeft = -1f

    /**
     * The distance from the bottom to the centre of the cutouts on the left and right edges; no such cutouts are
     * drawn unless it is positive.
     */
    private var cutoutBottom = -1f

    private var clipPath: Path = Path()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
    }

    /**
     * The control points of the cutouts on the top and bottom edges, centred at [top] from the left side.
     */
    private fun createCutout(top: Float): CutoutEdge {
        // Returns the edge points for a cutout centred at top. For example, top = 100 and
        // cutoutRadius = 16 give start 84, innerStart 85.6, end 116, innerEnd 114.4 and inset
        // about 21.33. Both control points sit 4/3·r from the edge, so the cubic's midpoint is 3/4
        // of that deep, which is r: the notch is 16 deep and 32 wide, close to a semicircle.
        val start = top - cutoutRadius
        val end = top + cutoutRadius
        return CutoutEdge(start, start + cutoutRadius * 0.1f, end, end - cutoutRadius * 0.1f, cutoutRadius * 4f / 3f)
    }

    /**
     * The control points of the cutouts on the left and right edges, centred at [cutoutBottom] above the bottom.
     */
    private fun createBottomCutout(height: Int): CutoutEdge {
        // The value is turned from "distance above the bottom" into a y coordinate measured from
        // the top. It is still computed when cutoutBottom is -1; the draw methods skip it then.
        val bottom = height - cutoutBottom
        val start = bottom - cutoutRadius
        val end = bottom + cutoutRadius
        return CutoutEdge(start, start + cutoutRadius * 0.1f, end, end - cutoutRadius * 0.1f, cutoutRadius * 4f / 3f)
    }

    /**
     * Scales by the horizontal physical dpi rather than the logical density bucket, so the 16 dp
     * defaults follow the screen's real pixel density.
     */
    private fun dpToPx(dp: Int): Float {
        // 1 dp = xdpi / 160 pixels
        return dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun drawLeftCutout(path: Path, cutout: CutoutEdge) {
        // This runs while the path climbs the left edge upwards, so it goes to end (the larger y)
        // before start.
        if (cutoutBottom > 0) {
            path.lineTo(0f, cutout.end)
            path.cubicTo(cutout.inset, cutout.innerEnd, cutout.inset, cutout.innerStart, 0f, cutout.start)
        }
    }

    private fun drawRightCutout(path: Path, width: Int, cutout: CutoutEdge) {
        if (cutoutBottom > 0) {
            // This runs while the path goes down the right edge, so start (the smaller y) comes
            // before end.
            path.lineTo(width.toFloat(), cutout.start)
            path.cubicTo(width - cutout.inset, cutout.innerStart, width - cutout.inset, cutout.innerEnd,
                         width.toFloat(), cutout.end)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The Context-only constructor never gets here, so the defaults hold and no cutouts are
        // drawn.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.CutOutLayout)
            if (array.hasValue(R.styleable.CutOutLayout_corner_radius)) {
                cornerRadius = array.getDimensionPixelSize(R.styleable.CutOutLayout_corner_radius, 16).toFloat()
            }
            // cutout_radius is only applied when cutout_bottom or cutout_left is also set. On its
            // own it is ignored.
            if (array.hasValue(R.styleable.CutOutLayout_cutout_bottom)
                    && array.hasValue(R.styleable.CutOutLayout_cutout_radius)) {
                cutoutRadius = array.getDimensionPixelSize(R.styleable.CutOutLayout_cutout_radius, 16).toFloat()
                cutoutBottom = array.getDimensionPixelSize(R.styleable.CutOutLayout_cutout_bottom, 16).toFloat()
            }
            if (array.hasValue(R.styleable.CutOutLayout_cutout_left)
                    && array.hasValue(R.styleable.CutOutLayout_cutout_radius)) {
                cutoutRadius = array.getDimensionPixelSize(R.styleable.CutOutLayout_cutout_radius, 16).toFloat()
                cutoutLeft = array.getDimensionPixelSize(R.styleable.CutOutLayout_cutout_left, 16).toFloat()
            }
            array.recycle()
        }
    }

    private fun drawBottomCutout(path: Path, height: Float, cutout: CutoutEdge) {
        if (cutoutLeft > 0) {
            // This runs while the path moves right to left along the bottom, so it goes to end
            // before start.
            path.lineTo(cutout.end, height)
            path.cubicTo(cutout.innerEnd, height - cutout.inset, cutout.innerStart, height - cutout.inset, cutout.start,
                         height)
        }
    }

    private fun drawTopCutout(path: Path, cutout: CutoutEdge) {
        if (cutoutLeft > 0) {
            path.lineTo(cutout.start, 0f)
            path.cubicTo(cutout.innerStart, cutout.inset, cutout.innerEnd, cutout.inset, cutout.end, 0f)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clip the drawing area of the view so that its contents aren't drawn outside the path.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    /**
     * Calculates the shape of the clipping path whenever the size of this view changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val bottomCutout = createBottomCutout(h)
        // The path stays a simple outline only while each cutout lies between the corner arcs. For
        // the top cutout that means cornerRadius ≤ cutoutLeft − cutoutRadius and cutoutLeft +
        // cutoutRadius ≤ w − cornerRadius; the same holds vertically for the side cutouts.
        val topCutout = createCutout(cutoutLeft)
        val newClipPath = Path()
        this.clipPath = newClipPath
        newClipPath.apply {
            // The outline is traced clockwise from the top-left corner. Each corner is a quadratic
            // curve with its control point at the rectangle's corner.
            moveTo(0f, cornerRadius)
            quadTo(0f, 0f, cornerRadius, 0f)
            drawTopCutout(this, topCutout)
            lineTo(w - cornerRadius, 0f)
            quadTo(w.toFloat(), 0f, w.toFloat(), cornerRadius)
            drawRightCutout(this, w, bottomCutout)
            lineTo(w.toFloat(), h - cornerRadius)
            quadTo(w.toFloat(), h.toFloat(), w - cornerRadius, h.toFloat())
            drawBottomCutout(this, h.toFloat(), topCutout)
            lineTo(cornerRadius, h.toFloat())
            quadTo(0f, h.toFloat(), 0f, h - cornerRadius)
            drawLeftCutout(this, bottomCutout)
            close()
        }
    }

    /**
     * Contains the coordinates of the control points for the part of a cutout that needs to be drawn for a
     * given edge.
     *
     * @param start the start coordinate of the bezier curve.
     * @param innerStart the first control point of the bezier curve, at a distance of <code>cutoutRadius *
     * 0.1</code> from <code>start</code>.
     * @param end the end coordinate of the bezier curve.
     * @param innerEnd the second control point of the bezier curve, at a distance of <code>cutoutRadius *
     * 0.1</code> from <code>end</code>.
     * @param inset amount to inset the control points of the bezier curve by from the edge, <code>cutoutRadius * 4 /
     * 3</code>.
     */
    private class CutoutEdge(
            val start: Float,
            val innerStart: Float,
            val end: Float,
            val innerEnd: Float,
            val inset: Float
    )
}
