/*
 * Converts dp to whole pixels by scaling densityDpi against DENSITY_DEFAULT.
 */
package com.pridador.bbt.util

import android.content.Context
import android.util.DisplayMetrics

fun Context.dpToPx(dp: Int): Int = (dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
