package com.pridador.bbt.home.redesign.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.attractions.AttractionListItem
import com.pridador.bbt.home.AttractionType
import com.pridador.bbt.home.NearestBusStop

class NearbyAttractionsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Each property is Compose state, so assigning a new value redraws the component.
     */
    var attractions by mutableStateOf(listOf<AttractionListItem>())
    var nearestBusStop by mutableStateOf<NearestBusStop?>(null)
    /**
     * The no-op defaults let the component render and accept taps before real handlers are
     * assigned.
     */
    var clickAction by mutableStateOf<(String, Long, Long, AttractionType) -> Unit>({ _, _, _, _ ->})
    var stopClickAction by mutableStateOf<(stopId: Int) -> Unit>({ })
    @Composable
    override fun Content() {
        NearestAttractionsComponent(attractions, nearestBusStop,  clickAction, stopClickAction)
    }
}
