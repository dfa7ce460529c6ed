/*
 * Wraps the disruption banner composable in an Android View so view-based layouts can host it.
 * Both properties are Compose state, so setting either one from view code recomposes the banner.
 */
package com.pridador.bbt.home.redesign.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class ServiceDisruptionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): AbstractComposeView(context, attrs, defStyle) {

    var disruptionMessage: String by mutableStateOf("")
    /**
     * Color(Int) reads this as packed ARGB, so the default of 0 is fully transparent and callers
     * must include the alpha byte.
     */
    var backgroundColorHex : Int by mutableStateOf(0)

    @Composable
    override fun Content() {
        ServiceDisruptionComponent(disruptionMessage,backgroundColorHex)
    }
}
