package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class NearestStopComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Backed by snapshot state, so setting any property from View code recomposes Content.
     */
    var title: String by mutableStateOf("")
    var stopName: String by mutableStateOf("")
    var stopWalkingTime: Int by mutableStateOf(0)
    var stopNumber: Int by mutableStateOf(0)
    var routeColours: List<Int> by mutableStateOf(listOf())
    var stopId: Int by mutableStateOf(0)
    /**
     * Receives stopId when the button is clicked; defaults to a no-op.
     */
    var buttonClick: (Int) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        NearestStopComponent(
            title = title,
            stopName = stopName,
            stopWalkingTime = stopWalkingTime,
            stopNumber = stopNumber,
            routeColours = routeColours,
            stopId = stopId,
            buttonClick = buttonClick
        )
    }

}
