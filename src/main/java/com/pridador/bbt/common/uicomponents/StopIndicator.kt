/*
 * Draws a route stop pin as a Compose image. StopIndicator picks a fixed or wrapped size and asks
 * createStopBitmap for a bitmap. createStopBitmap copies the pin drawable into a mutable bitmap
 * and hands it to drawRouteOnBitmap, which paints a RouteDrawable with the number and colours over
 * it. Nothing remembers the bitmap, so it is rebuilt on each recomposition.
 */
package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.pridador.bbt.R
import uk.co.zalnovia.uicomponents.RouteDrawable
import java.lang.ref.WeakReference

/**
 * Holds the Resources from the latest composition only weakly, so it does not keep them from being
 * collected.
 */
private var resourcesRef: WeakReference<Resources>? = null

@Composable
fun StopIndicator(
    number: Int,
    colors: List<Int>,
    drawNumber: Boolean,
    width: Dp? = null,
    height: Dp? = null
) {
    resourcesRef = WeakReference(LocalContext.current.resources)
    // A fixed size is used only when both dimensions are given; width = 24.dp with height = null
    // still wraps to the bitmap's own size.
    val modifier = if (width == null || height == null) {
        Modifier.wrapContentSize()
    } else {
        Modifier
            .width(width)
            .height(height)
    }
    Box(modifier,contentAlignment = Alignment.TopStart) {
        createStopBitmap(
            number,
            colors,
            drawNumber,
            LocalContext.current
        )?.let { bitmap ->
            Image(bitmap.asImageBitmap(), contentDescription = "")
        }
    }
}

@Preview
@Composable
fun StopIndicatorPreview() {
    StopIndicator(number = 12, colors = listOf(0xffe41a20.toInt(), 0xff1992d9.toInt()), drawNumber = true)

}

private fun createStopBitmap(
    number: Int,
    colors: List<Int>,
    drawNumber: Boolean,
    context: Context
): Bitmap? {
    val icon =
        context.resources.getDrawable(R.drawable.ic_hub_pin_normal)
    // Canvas accepts only a mutable bitmap, so the drawable's bitmap is copied as mutable
    // ARGB_8888 before drawing onto it.
    val newBitmap: Bitmap =
        icon.toBitmap().copy(Bitmap.Config.ARGB_8888, true)
    drawRouteOnBitmap(
        newBitmap,
        number,
        colors,
        drawNumber,
        context
    )
    return newBitmap
}


private fun drawRouteOnBitmap(
    bitmap: Bitmap,
    number: Int,
    pinColours: List<Int>,
    drawNumber: Boolean,
    context: Context
): Bitmap {
    val canvas = Canvas(bitmap)
    // If the bundled font cannot be loaded and getFont returns null, a bold Helvetica typeface is
    // used instead.
    val font: Typeface = ResourcesCompat.getFont(
        context,
        R.font.din_round_pro_bold
    ) ?: Typeface.create(
        "Helvetica",
        Typeface.BOLD
    )
    val routeDrawable = RouteDrawable(
        number,
        pinColours,
        font
    )
    routeDrawable.drawText = drawNumber
    // A new canvas clips to the whole bitmap, so the route is drawn across the pin's full area.
    routeDrawable.bounds = canvas.clipBounds
    routeDrawable.draw(canvas)
    // The bitmap is drawn in place and the same instance is returned.
    return bitmap
}
