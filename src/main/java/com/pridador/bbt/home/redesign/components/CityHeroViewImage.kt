/*
 * Wraps the CityHeroImage composable in a classic Android View, so it can be inflated from XML or
 * added to a view hierarchy. Its four properties are Compose state, so assigning any of them after
 * creation recomposes the image.
 */
package com.pridador.bbt.home.redesign.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class CityHeroViewImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var cityName by mutableStateOf("")
    var image by mutableStateOf<Any?>(null)
    /**
     * The default ignores taps until a host assigns a handler, which receives buyUrl from the
     * composable.
     */
    var buyButtonClick by mutableStateOf<(url: String) -> Unit>({})
    var buyUrl by mutableStateOf("")

    @Composable
    override fun Content() {
        // Reading the state-backed properties here subscribes this content to them, so it reruns
        // on each assignment.
        CityHeroImage(image, cityName, buyUrl, buyButtonClick)
    }
}
