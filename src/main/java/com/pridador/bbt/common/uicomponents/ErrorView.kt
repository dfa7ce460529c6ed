package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Held as Compose state so that setting errorMessage from view code recomposes the content
     * with the new text. It starts empty.
     */
    private val errorMessageState = mutableStateOf("")

    var errorMessage: String
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }

    @Composable
    override fun Content() {
        ErrorView(errorMessage)
    }
}
