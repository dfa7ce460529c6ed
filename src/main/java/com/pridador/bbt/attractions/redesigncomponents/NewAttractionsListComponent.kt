package com.pridador.bbt.attractions.redesigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.input.TextFieldValue
import com.pridador.bbt.attractions.AttractionsListState

class NewAttractionsListComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Each holder is Compose state, so assigning a property after the view is attached makes
     * Content recompose with the new value.
     */
    private val stateHolder = mutableStateOf(AttractionsListState())
    /**
     * The no-op defaults let Content run before callers set any callback.
     */
    private val clickActionHolder = mutableStateOf<(String, Long, Long) -> Unit> { _, _, _ -> }
    private val  busToursCardHolder = mutableStateOf< () -> Unit> {}
    private val searchInputHolder = mutableStateOf<(TextFieldValue) -> Unit> { }

    var state: AttractionsListState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    var clickAction: (String, Long, Long) -> Unit
        get() = clickActionHolder.value
        set(value) {
            clickActionHolder.value = value
        }

    var busToursCardClicked: () -> Unit
        get() = busToursCardHolder.value
        set(value) {
            busToursCardHolder.value = value
        }

    var searchInput: (TextFieldValue) -> Unit
        get() = searchInputHolder.value
        set(value) {
            searchInputHolder.value = value
        }

    @Composable
    override fun Content() {
        NewAttractionsListComponent(
            state,
            clickAction,
            busToursCardClicked,
            searchInput
        )
    }
}
