/*
 * Compose pieces for an attraction's details: AttractionOpeningTimes shows opening times and
 * notes, each as a titled section, while AttractionClosureComponent shows closure dates as one
 * titled section. Both stack their sections in a top- and start-aligned Column that carries the
 * caller's modifier. The private AttractionDetailsSection draws every section as a bold title over
 * a smaller grey body in the DIN Round fonts.
 */
package com.pridador.bbt.attractions.redesigncomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * Opening times under their title, then the notes under theirs; an empty part is left out.
 */
@Composable
fun AttractionOpeningTimes(
    modifier: Modifier = Modifier,
    openingTimes: String,
    notes: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (openingTimes.isNotEmpty()) {
            AttractionDetailsSection(stringResource(id = R.string.attractionOpeningTimesTitle), openingTimes)
        }
        // Checked apart from the opening times, so the notes still show when there are no opening
        // times; with both texts empty the Column draws nothing.
        if (notes.isNotEmpty()) {
            AttractionDetailsSection(stringResource(id = R.string.attractionNotesTitle), notes)
        }
    }
}

/**
 * The dates on which the attraction is closed, under their title.
 */
@Composable
fun AttractionClosureComponent(
    modifier: Modifier = Modifier,
    closureDates: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the sections above, this one has no emptiness check, so an empty closureDates
        // still draws the title over an empty body.
        AttractionDetailsSection(stringResource(id = R.string.attractionClosureTitle), closureDates)
    }
}

@Composable
private fun AttractionDetailsSection(title: String, text: String) {
    Text(
        text = title,
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_bold)),
    )
    // The 8 dp above and below the body separate it from the next section's title; the title
    // itself has no padding.
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
        color = colorResource(id = R.color.greyText),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_regular)),
    )
}
