/*
 * Supplies the inside of a buy-tickets call-to-action: a ticket icon tinted with the primary
 * colour, followed by an upper-cased label. Because it is an extension on RowScope, it can only be
 * called inside a Row, which lays the two pieces out side by side in that order.
 */
package com.pridador.bbt.common.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pridador.bbt.R

internal object BuyNowCtaContent {
    @Composable
    fun RowScope.drawBuyNowContent() {
        Image(
            painter = painterResource(id = com.pridador.bbt.R.drawable.ic_ticket_nav),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = colorResource(id = com.pridador.bbt.R.color.colorPrimary))
        )
        // The 10dp start padding keeps the label off the icon, and uppercase() runs on the
        // resolved string, so the string resource itself can stay in normal case.
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = stringResource(R.string.buy_tickets).uppercase(),
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
            fontSize = 17.sp
        )
    }
}
