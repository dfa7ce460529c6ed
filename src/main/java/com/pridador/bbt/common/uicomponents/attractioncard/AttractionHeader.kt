/*
 * Builds the top strip of an attraction card: a column aligned to the end edge that can hold a red
 * promotional banner and a yellow buy tag. AttractionHeader alone decides which of the two appear.
 * BuyLabel and PromotionalMessage only draw fixed styles from color, string and font resources.
 * When both are hidden, the wrap-content column holds nothing.
 */
package com.pridador.bbt.common.uicomponents.attractioncard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * The banner always sits above the buy tag when both are shown. The tag depends only on the flag,
 * not on whether any text exists.
 */
@Composable
fun AttractionHeader(promotionalText: String?, showBuyLabel: Boolean) {
    // End alignment pushes the narrower buy tag to the right edge, while the banner spans the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Null, empty and whitespace-only text such as "  " all skip the banner. The check also
        // smart-casts the value to a non-null String for the call below.
        if (!promotionalText.isNullOrBlank()) {
            PromotionalMessage(promotionalText)
        }
        if (showBuyLabel) {
            BuyLabel()
        }
    }
}

@Composable
fun BuyLabel() {
    // Only the bottom-start corner is rounded, so the tag hangs from the top-right like a tab. Its
    // width is the 19 dp icon, a 4 dp gap, the text and 13 dp of padding on each side.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomStart = 8.dp))
            .background(colorResource(id = R.color.golden_yellow))
            .height(34.dp)
            .padding(horizontal = 13.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinting with the primary color makes the ticket icon match the label text next to it.
        Image(
            painter = painterResource(id = R.drawable.ic_ticket_nav),
            contentDescription = "",
            modifier = Modifier
                .height(19.dp)
                .width(19.dp),
            colorFilter = ColorFilter.tint(
                colorResource(id = R.color.colorPrimary)
            )
        )
        Text(
            text = stringResource(id = R.string.buy),
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = R.color.colorPrimary),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}

@Composable
private fun PromotionalMessage(text: String){
    // The text has 7 dp of padding on every side and is centered. Its own 4 dp start padding
    // shifts it slightly right of true center.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.redBackground))
        .padding(7.dp),
        contentAlignment = Alignment.Center){
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = R.color.colorPrimary),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}
