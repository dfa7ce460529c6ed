package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

/**
 * Hosts the AttractionDetailsScreen composable inside the View system. Each property is Compose
 * state, so assigning it from View code recomposes Content.
 */
class AttractionDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var attraction: IAttraction by mutableStateOf(
        Attraction()
    )
    var viewOnMapClick: (Long, String, Long) -> Unit by mutableStateOf({ _,_,_ ->})
    /**
     * Placeholder stop at LatLng(0.0, 0.0) with an empty list, shown until the host assigns a real
     * value.
     */
    var nearestBusStop: NearestBusStop by mutableStateOf(
        NearestBusStop(
            HubDistance(
                LatLng(0.0,0.0), Hub(), 0.0
            ), 0, emptyList(), 0, 0f, ""
        )
    )
    var onBuyTicketClicked: (String, Long, String) -> Unit by mutableStateOf({ _,_,_ -> })
    var onMoreTextClicked: (String, Long) -> Unit by mutableStateOf({ _,_ -> })

    @Composable
    override fun Content() {
        // Reads every state property, so changing any one of them triggers recomposition.
        AttractionDetailsScreen(
            attraction = attraction,
            nearestBusStop = nearestBusStop,
            viewOnMapClick = viewOnMapClick,
            onBuyTicketClick = onBuyTicketClicked,
            onMoreTextClicked = onMoreTextClicked
        )
    }

}
