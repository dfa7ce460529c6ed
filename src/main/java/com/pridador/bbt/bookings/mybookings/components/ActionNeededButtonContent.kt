/*
 * Draws the content of the Action Needed button as one centred row: a small tinted warning icon
 * followed by a bold capitalised label. The function extends ColumnScope, so it can only be called
 * inside a Column's content. The icon and the text read the same colour resource, so changing that
 * resource recolours the whole button content at once.
 */
package com.pridador.bbt.bookings.mybookings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

/**
 * Composable to render the appropriate icon and text for the Action Needed button
 */
@Composable
fun ColumnScope.renderActionNeededButton() {
    // fillMaxSize makes the row take all the space the parent gives. The centring arguments then
    // place the icon and text pair in the middle of that area rather than at its top-left corner.
    Row(
        Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The end padding is applied inside the 14dp size, so the icon is drawn in an area about
        // 10dp wide with a 4dp gap before the text. Making the padding larger shrinks the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_error_outline_black_24dp),
            contentDescription = "",
            modifier = Modifier
                .size(14.dp)
                .padding(end = 4.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.my_bookings_action_button_text))
        )
        Text(
            text = stringResource(id = R.string.action_needed_capitalised),
            color = colorResource(id = R.color.my_bookings_action_button_text),
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}
