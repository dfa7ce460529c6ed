/*
 * Draws a full-width banner with an icon and a one-line message on the left, and a dismiss label
 * on the right that calls the given onClick. The banner takes no state of its own. The caller
 * supplies the tap action, and the preview renders it with the default empty action.
 */
@file:JvmName("ConnectivityIssueBannerKt")

package com.pridador.bbt.network

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

@Composable
fun ConnectivityIssueBannerComponent(onClick: () -> Unit = {}) {
    // Background comes before padding, so the colour fills the whole padded area while the 16dp
    // padding only insets the children.
    val modifier = Modifier
        .background(colorResource(R.color.colorPrimary))
        .fillMaxWidth()
        .wrapContentHeight()
        .shadow(1.dp)
        .padding(16.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes 80% of the width, which leaves the rest for the dismiss label. For example, 400dp
        // of inner width gives 320dp to the icon and message and leaves 80dp for dismiss.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reuses the message string as the content description, so screen readers announce the
            // same text.
            Image(
                painter = painterResource(R.drawable.no_connectivity),
                contentDescription = stringResource(id = R.string.no_internet_connection),
                modifier = Modifier.size(32.dp)
            )

            // With no size set, 4dp of padding on each side gives an 8dp gap between the icon and
            // the message.
            Spacer(Modifier.padding(4.dp))
            // Limited to one line, so a long translated message is cut off inside the 80% area
            // rather than wrapping.
            Text(
                text = stringResource(id = R.string.no_internet_connection),
                color = colorResource(R.color.white),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                maxLines = 1
            )
        }

        // Only this label is clickable, so taps elsewhere on the banner are ignored.
        Text(
            text = stringResource(id = R.string.dismiss),
            modifier = Modifier.clickable { onClick() },
            color = colorResource(R.color.white),
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun ConnectivityIssueBannerComponentPreview() {
    ConnectivityIssueBannerComponent()
}
