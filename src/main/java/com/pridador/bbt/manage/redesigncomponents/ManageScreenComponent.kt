/*
 * Hosts the Compose ManageScreen inside a classic view, so layouts and view binding can include
 * it. The click handler lives in Compose state, so assigning clickAction after composition
 * recomposes the screen with the new handler.
 */
package com.pridador.bbt.manage.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ManageScreenComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts as a no-op lambda, so taps before a handler is assigned do nothing.
     */
    private val clickActionState: MutableState<(ManageSetting) -> Unit> = mutableStateOf({})

    var clickAction: (ManageSetting) -> Unit
        get() = clickActionState.value
        set(value) {
            clickActionState.value = value
        }

    @Composable
    override fun Content() {
        ManageScreen(clickAction)
    }

}
