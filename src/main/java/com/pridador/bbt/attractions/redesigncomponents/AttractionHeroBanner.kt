package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class AttractionHeroBanner@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state, so assigning these from View code recomposes the banner.
     */
    var attractionName: String by mutableStateOf("")
    var attractionLink: String by mutableStateOf("")
    var promotionMessage: String by mutableStateOf("")
    var attractionAddress: String by mutableStateOf("")
    var imageUrl: String by mutableStateOf("")

    val onBuyTicketClicked: () -> Unit by mutableStateOf({})
    var isBuyNow: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        // Arguments are positional and mostly Strings, so a wrong order still compiles. Address
        // comes before link here, unlike the property declarations.
        AttractionHeroBanner(
            attractionName,
            attractionAddress,
            attractionLink,
            imageUrl,
            promotionMessage,
            isBuyNow,
            onBuyTicketClicked
        )
    }

}
