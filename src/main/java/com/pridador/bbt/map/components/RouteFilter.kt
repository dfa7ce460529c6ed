/*
 * Wraps the route filter composable in a classic Android View; both properties are snapshot state,
 * so assigning them from view code recomposes it.
 */
package com.pridador.bbt.map.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.map.dto.Route
import kotlin.jvm.JvmOverloads

class RouteFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    var routesList: List<Route> by mutableStateOf(emptyList())
    /**
     * Starts as a no-op so the view can render before a handler is assigned.
     */
    var clickAction: (Route) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        RouteFilterComponent(routesList, clickAction)
    }
}
