/*
 * Draws a rounded golden-yellow button that runs onClick when tapped anywhere on it. Its content
 * is a row holding an optional tinted ticket icon and the label in upper case. The caller sets
 * size and placement through the modifier. The icon appears only when the label contains "buy" in
 * any letter case, so "Buy now" gets it and "View" does not.
 */
package com.pridador.bbt.inbox.redisigncomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

@Composable
fun LinkButton(
        label : String,
        modifier: Modifier,
        onClick: () -> Unit
) {

    // The caller's modifier comes first, so its size and placement wrap the whole button. Clip
    // comes before background and clickable, so both the yellow fill and the touch area follow the
    // 8 dp rounded corners.
    Box(
            modifier = modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(colorResource(id = R.color.golden_yellow))
                    .clickable { onClick.invoke() },
            contentAlignment = Alignment.Center
    ) {

        // The 10 dp padding keeps the content off the edges. Top alignment lines up the top edges
        // of the icon and the text instead of their centres.
        Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
        ) {

            // Ticket icon is shown only for "buy" labels
            if (label.contains("buy", true)) {
                Image(
                        painter = painterResource(id = R.drawable.ic_ticket_nav),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.colorPrimary))
                )
            }

            // Upper-casing changes only what is shown. The "buy" check above tests the original
            // label and ignores case, so the two never disagree.
            Text(
                    text = label.uppercase(),
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )
        }

    }
}
