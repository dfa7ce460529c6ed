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

class RecommendedAttractionComponent
/**
 * Generates the Context and AttributeSet constructors that XML layout inflation calls.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {
    // Backed by Compose state, so assigning a new list recomposes the view.
    var attractions: List<AttractionListItem> by mutableStateOf(emptyList())

    // Does nothing until a click handler is set.
    var clickAction by
        mutableStateOf<(String, Long, Long, AttractionType) -> Unit>({ _, _, _, _ -> })

    @Composable
    override fun Content() {
        // Calls the same-named composable function, not this class's constructor.
        RecommendedAttractionComponent(attractions, clickAction)
    }
}
