/*
 * Draws a one-row warning banner with a tinted warning icon followed by white message text. The
 * full-width background takes its color from a packed ARGB int. The view wrapper and the preview
 * both render through this one composable.
 */
package com.pridador.bbt.home.redesign.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pridador.bbt.R

@Composable
fun ServiceDisruptionComponent(disruptionMessage : String,backgroundColorHex : Int) {
    // The Row below fills the maximum size, so the Box ends up at the full 50dp cap rather than
    // wrapping shorter content.
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(max = 50.dp)
        .background(Color(backgroundColorHex))) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_warning_triangle),
            contentDescription = "",
            modifier = Modifier.padding(5.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.golden_yellow))
        )
        Text(
            text = disruptionMessage,
            modifier = Modifier.padding(PaddingValues(horizontal = 10.dp)),
            color = Color.White
        )
    }
    }
}

@Composable
@Preview
fun ServiceDisruptionComponentPreview() {
    // Passing 0 gives a transparent background.
    ServiceDisruptionComponent("Severe delays around This stop",0)
}
