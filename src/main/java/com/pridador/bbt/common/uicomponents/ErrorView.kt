/*
 * Shows an error message as a white, elevated card with a tinted warning icon above centred text.
 * It can be used from Compose directly or hosted in classic View layouts. The ErrorView class
 * wraps the composable for View hosts, and its errorMessage property writes into Compose state, so
 * each assignment recomposes the card with the new text.
 */
package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pridador.bbt.R

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * This is kept as Compose state rather than a plain field, so that reading it inside Content
     * subscribes to it and a later set triggers recomposition.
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

@Composable
fun ErrorView(errorText: String) {
    Box(contentAlignment = Alignment.TopStart) {
        Card(
            modifier = Modifier
                .padding(28.dp)
                .fillMaxSize(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
        ) {
            // Arrangement.Center centres the icon and text vertically in the full-size card. The
            // text still appears horizontally centred because it fills the width and uses centre
            // alignment.
            Column(modifier = Modifier.fillMaxSize(), Arrangement.Center, Alignment.Start) {
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_triangle),
                    contentDescription = "",
                    modifier = Modifier
                        .heightIn(min = 0.dp, max = 80.dp)
                        .widthIn(min = 0.dp, max = 80.dp)
                        .align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.colorPrimary))
                )
                Text(
                    text = errorText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight().padding(15.dp),
                    textAlign = TextAlign.Center,
                )
            }

        }

    }

}

@Composable
@Preview
fun ErrorViewPreview() {
    ErrorView("an error occured")
}
