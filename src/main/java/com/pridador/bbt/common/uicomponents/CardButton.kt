/*
 * Draws a clickable card row with a leading image, a one-line title over a subtitle, and a
 * trailing chevron. A remembered boolean holds this card's selected state. Taps and long presses
 * flip it. The card background takes the selected color only while a long-click handler is
 * supplied. Click handling is attached only when onClick is given, and otherwise the caller's
 * modifier is used unchanged. The two private extensions read and write that state, and
 * truncateTitle shortens the title before it is shown.
 */
package com.pridador.bbt.common.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * The opt-in is required because combinedClickable is experimental. Elevation defaults to 4 dp,
 * and colors and fonts come from app resources.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardButton(
    title: String,
    subTitle: String,
    @DrawableRes icon: Int,
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    ),
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The state survives recomposition but belongs to this card alone. No callback receives its
    // value.
    var selected = remember { mutableStateOf(false) }
    // Example: with onLongClick set, a first tap sets selected to true and tints the card, and a
    // second tap turns it white again. Without onLongClick the flag still flips on taps, but the
    // card stays white.
    val selectedItem: Color =
        if (selected.isSelected() && onLongClick != null) {
            colorResource(R.color.colorPrimarySelectedItem)
        } else {
            Color.White
        }
    val scaleUpModifier =
        if (onClick != null) {
            modifier
                .combinedClickable(
                    onLongClick = {
                        onLongClick?.also {
                            // The flag is flipped and the callback runs only inside also, so a
                            // null onLongClick makes a long press do nothing.
                            selected.setSelected(!selected.isSelected())
                            it()
                        }
                    },
                    onClick = {
                        selected.setSelected(!selected.isSelected())
                        onClick()
                    }
                )
        } else {
            // With no onClick, no gesture handling is added at all, so a supplied onLongClick is
            // never reached.
            modifier
        }
    val cardColors =
        CardDefaults.cardColors(
            containerColor = selectedItem
        )
    Card(modifier = scaleUpModifier, colors = cardColors, elevation = elevation) {
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 19.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                modifier = Modifier
                    .padding(vertical = 9.dp)
                    .width(51.dp)
                    .height(52.dp),
                contentDescription = null
            )
            Spacer(Modifier.size(27.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to 30 characters and also limited to one line with an ellipsis,
                // so a wide title can still be clipped by the available width.
                Text(
                    text = truncateTitle(title),
                    color = colorResource(id = R.color.regularText),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The subtitle has no line limit, so a long one wraps and makes the card taller.
                Text(
                    text = subTitle,
                    color = colorResource(id = R.color.regularText),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
                )
            }
            // The weight takes all remaining width, which keeps the chevron at the right edge
            // whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter =
                    painterResource(id = R.drawable.black_chevron_right), contentDescription = null
            )
        }
    }
}

/**
 * Writing the value makes Compose recompose readers of this state, such as the background color
 * choice.
 */
private fun MutableState<Boolean>.setSelected(flag: Boolean) {
    this.value = flag
}

private fun MutableState<Boolean>.isSelected(): Boolean {
    return this.value
}

private fun truncateTitle(title: String): String {
    // substring(0..26) is an inclusive range, so a longer title becomes its first 27
    // characters followed by "...", 30 in all; titles of 30 characters or fewer pass through
    // unchanged.
    return if (title.length > 30) {
        title.substring(0..26) + "..."
    } else {
        title
    }
}
