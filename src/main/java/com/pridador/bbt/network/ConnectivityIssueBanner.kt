/*
 * Wraps the Compose banner in a classic Android View, so view-based layouts and code can place it.
 * The tap handler is kept in Compose state, so assigning onClick after the view has been shown
 * recomposes the banner with the new handler.
 */
package com.pridador.bbt.network

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class ConnectivityIssueBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Defaults to an empty lambda, so tapping dismiss does nothing until a handler is assigned.
     */
    private var onClickListener by mutableStateOf<() -> Unit>({})

    var onClick: () -> Unit
        get() = onClickListener
        set(value) {
            onClickListener = value
        }

    @Composable
    override fun Content() {
        ConnectivityIssueBannerComponent(onClick)
    }
}
