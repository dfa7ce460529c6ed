/*
 * Draws a small fixed-size green card with a one-dp white border, holding the white label
 * "Upgrade" followed by a right chevron icon. It takes no parameters or click handler, and the
 * preview function only renders it for the design tool.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

@Composable
fun UpgradeButton() {
    // The card is fixed at 111 by 17 dp, so its size does not change with the text inside it.
    Card(
        modifier = Modifier.width(111.dp).height(17.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.my_bookings_green)),
        border = BorderStroke(1.dp, Color.White)
    ) {
        Column(Modifier.padding(horizontal = 4.dp)) {
            // Centering vertically keeps the 10 sp label and the 11 dp chevron on the same
            // midline.
            Row (verticalAlignment = Alignment.CenterVertically,) {
                Text(text = "Upgrade", fontSize = 10.sp, lineHeight = 1.sp, color = Color.White)
                // A null content description marks the chevron as decorative, so accessibility
                // services read only the label.
                Image(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp)
                )
            }

        }
    }
}

@Preview
@Composable
fun UpgradeButtonPreview() {
    UpgradeButton()
}
