/*
 * Renders a price section for an attraction: a bold title from string resources above a vertical
 * list of price strings. The caller's list is shown as given, one grey line per entry, with no
 * formatting or sorting applied.
 */
package com.pridador.bbt.attractions.redesigncomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * The caller's modifier applies only to the outer column; the title row and the list build their
 * own modifiers, so sizing passed in does not reach the list directly.
 */
@Composable
fun AttractionPriceComponent(
    modifier: Modifier = Modifier,
    prices: List<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            Text(
                text = stringResource(id = R.string.attractionPriceTitle),
                fontSize = 17.sp,
                fontFamily = FontFamily(
                    Font(R.font.din_round_pro_bold)
                ),
            )
        }

        // Height wraps the content but is capped at 200dp, so a long price list scrolls inside
        // this box rather than stretching the screen, and an empty list leaves only the title.
        LazyColumn(
            modifier = Modifier
                .padding(top = 8.dp)
                .wrapContentHeight()
                .heightIn(max = 200.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each string becomes one text line, spaced 4dp from the next.
            items(prices) { price ->
                Text(
                    text = price,
                    color = colorResource(id = R.color.greyText),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(R.font.din_round_pro_regular)
                    ),
                )
            }
        }
    }
}

/**
 * Preview with three sample strings at full width.
 */
@Preview
@Composable
fun AttractionPriceComponentPreview() {
    AttractionPriceComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        prices = listOf("Free", "Not Free", "Kinda Free")
    )
}
