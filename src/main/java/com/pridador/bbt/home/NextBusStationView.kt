package com.pridador.bbt.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.pridador.bbt.R
import uk.co.zalnovia.uicomponents.RouteDrawable
import uk.co.zalnovia.uicomponents.percentage.PercentageDrawView

/**
 * Every constructor installs a placeholder route (number 2, red and blue), so the view draws
 * something until setRoute is called again.
 */
class NextBusStationView : PercentageDrawView {
    constructor(context: Context) : super(context) {
        setRoute(2, listOf(Color.RED, Color.BLUE))
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        setRoute(2, listOf(Color.RED, Color.BLUE))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        setRoute(2, listOf(Color.RED, Color.BLUE))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        setRoute(2, listOf(Color.RED, Color.BLUE))
    }

    /**
     * Helper function configuring the [PercentageDrawView] with a single
     * [RouteDrawable] for the given route number and colors.
     */
    fun setRoute(number: Int, colors: List<Int>) {
        // Remove the previously set configuration (warning: do not use this class with additional
        // drawables).
        clearDrawables()

        // Create the drawable configuration for the station number
        val font = ResourcesCompat.getFont(context, R.font.din_round_pro_bold)!!
        // The non-null assertion throws if the bundled font cannot be loaded.
        val drawable = RouteDrawable(
            number = number,
            routeColors = colors,
            font = font
        ).apply {
            // Make the text bigger compared to the icon size
            relativeTextSize = 0.40F // 40% of the diameter

            // Make the circle a bit thinner
            relativeCircleWidth = 0.07F // 7% of the diameter
        }

        // Bounds are fractions of the view size. On a 1000x400 view the icon spans about 92 to 313
        // px across and 48 to 208 px down.
        addDrawable(
            drawable = drawable,
            drawableLeft = 0.092F, // 9.2% from the left
            drawableFullWidth = 0.313F, // to 31.3% of the view, with padding
            drawableTop = 0.12F, // 12% from the top, some extra padding
            drawableBottom = 0.52F, // until about half height
        )
    }
}
