package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.hub.HubDistance
import com.pridador.bbt.model.db.Attraction
import com.pridador.bbt.model.db.Hub
import com.google.android.gms.maps.model.LatLng

/**
 * Compose based attraction card that accurately displays information about an Attraction.
 *
 * @property showSubTitle
 * If showSubTitle is true, then an attraction card is rendered in portrait mode
 * Else a landscape mode card is rendered.
 *
 * @see AttractionCard
 *
 */
class AttractionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose view model of Attraction
     *
     * @see Attraction
     */
    var attraction: Attraction by mutableStateOf(Attraction())

    /**
     * Compose view model of NearestBusStop
     *
     * @see NearestBusStop
     */
    var nearestStop: NearestBusStop by mutableStateOf(
        NearestBusStop(HubDistance(LatLng(0.0, 0.0), Hub(), 0.0), 0, emptyList(), 0, 0f, "")
    )

    /**
     * Compose variable controlling if subtitle is to be shown or not
     */
    var showSubTitle: Boolean by mutableStateOf(false)

    /**
     * Compose variable for a click listener on the attraction card
     */
    var cardClicked: (Long) -> Unit by mutableStateOf({})

    /**
     * Content reads the state-backed properties, so assigning any of them from view code triggers
     * a recomposition.
     */
    @Composable
    override fun Content() {
        // The lambda reads cardClicked when the click happens, so a listener assigned after
        // composition is still the one called.
        AttractionCard(
            attraction, nearestStop, showSubTitle
        ) { cardClicked(it) }
    }
}
