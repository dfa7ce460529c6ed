/*
 * Renders a tappable nearest-stop card and makes it available to the View system. The view class
 * keeps each input in Compose state and forwards it to the composable of the same name, so setting
 * a property from View code recomposes the card. The composable stacks a header row, with a title
 * and a map icon and label, above a rounded map picture. A locator icon and a white card with the
 * stop indicator, stop name, tracking label and walking minutes are layered over that picture. A
 * tap anywhere calls buttonClick with stopId.
 */
package com.pridador.bbt.common.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

class NearestStopComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Each property is backed by mutableStateOf, so assigning one after the view is attached
     * invalidates Content and redraws the card. The defaults are an empty title, zeros, no route
     * colours and a click handler that does nothing.
     */
    var title: String by mutableStateOf("")
    var stopName: String by mutableStateOf("")
    var stopWalkingTime: Int by mutableStateOf(0)
    var stopNumber: Int by mutableStateOf(0)
    var routeColours: List<Int> by mutableStateOf(listOf())
    var stopId: Int by mutableStateOf(0)
    /**
     * Receives stopId when the card is tapped; because it is state too, swapping the handler also
     * recomposes.
     */
    var buttonClick: (Int) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // Reading each state-backed property here is what makes Content recompose when one
        // changes; stopWalkingTime feeds the minutes parameter.
        NearestStopComponent(
            title = title,
            stopName = stopName,
            minutes = stopWalkingTime,
            stopNumber = stopNumber,
            routeColours = routeColours,
            stopId = stopId,
            buttonClick = buttonClick
        )
    }

}

/**
 * Stateless layout: all data comes in through parameters, so it can be hosted by the view class
 * above or called directly, as the preview does.
 */
@Composable
fun NearestStopComponent(
    title: String,
    stopName: String,
    minutes: Int,
    stopNumber: Int,
    routeColours: List<Int>,
    stopId: Int,
    buttonClick: (Int) -> Unit,
) {
    // The clickable sits on the outermost Column, so taps on the header, the map or the card all
    // lead to the same buttonClick(stopId) call. The "View on map" label has no handler of its
    // own.
    Column(
        Modifier.clickable(
            enabled = true,
            onClick = {
                buttonClick(stopId)
            },
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title column wraps its content, and the next column takes the remaining width with
        // end alignment, which pushes the map button to the right edge. The 10dp bottom padding
        // separates the header from the map.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
                    .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    title,
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_bold)),
                )
            }

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                // Map icon / button
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fixed 30dp square; Crop scales the drawable to cover that square and cuts
                    // off whatever sticks out.
                    Image(
                        painter =
                            painterResource(
                                R.drawable.ic_map_icon_button,
                            ),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .height(30.dp)
                                .width(30.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = "View on map",
                        modifier = Modifier.padding(start = 5.dp),
                        color = colorResource(id = R.color.redText),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.din_round_pro_black)),
                    )
                }
            }
        }

        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Box draws its children in order: the map picture first, then the locator column,
            // then the card column, each later one on top. The clip rounds all of them to 15dp
            // corners.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Fills the Box and crops to cover it, so the picture's aspect ratio leaves no
                // gaps behind the overlays.
                Image(
                    painter =
                        painterResource(
                            id = R.drawable.ic_city_map_small,
                        ),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

                // Pins the locator icon to the top-left corner of the map.
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Padding comes after the 50dp size, so the drawable gets 50 − 5 − 5 = 40dp on
                    // each side inside a 50dp slot.
                    Image(
                        painter =
                            painterResource(
                                R.drawable.ic_locator,
                            ),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .height(50.dp)
                                .width(50.dp)
                                .padding(5.dp),
                    )
                }

                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(5f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Size is constrained before padding, so the padding eats into the 90–120dp
                    // range and the card itself is 50–80dp tall; at most, 120 − 20 − 20 = 80dp,
                    // which matches the 80dp row inside. The 50dp start padding equals the locator
                    // slot width, so the card begins just right of the icon. Only its top-start
                    // corner, the one nearest the icon, is square.
                    Card(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 90.dp, max = 120.dp)
                                .padding(start = 50.dp, end = 20.dp, top = 20.dp, bottom = 20.dp),
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 10.dp,
                                bottomStart = 10.dp,
                                bottomEnd = 10.dp,
                            ),
                        colors =
                            CardDefaults.cardColors(
                                containerColor = Color.White,
                            ),
                        elevation =
                            CardDefaults.cardElevation(
                                defaultElevation = 10.dp,
                            ),
                    ) {
                        // The three columns split the width left after the 10dp padding by weight
                        // 1:3:1. With 320dp, 300dp remain, giving 60, 180 and 60dp. The 80dp
                        // height likewise leaves 60dp for content.
                        Row(
                            modifier =
                                Modifier
                                    .height(80.dp)
                                    .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Stop indicator
                            Column(
                                modifier =
                                    Modifier
                                        .weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // StopIndicator receives the stop number and the route colour list
                                // together with fixed flag and size arguments.
                                StopIndicator(stopNumber, routeColours, true, 38.dp, 38.dp)
                            }

                            // Stop name / tracking label
                            Column(
                                modifier =
                                    Modifier
                                        .weight(3f)
                                        .fillMaxHeight(),
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // The two rows share the column height equally. The name is
                                // bottom-aligned in the upper half and the label top-aligned in
                                // the lower half, so the pair meet at the middle line.
                                Row(
                                    modifier =
                                        Modifier
                                            .weight(1f),
                                    verticalAlignment = Alignment.Bottom,
                                ) {
                                    // One line with an ellipsis, so a long stop name cannot wrap
                                    // into the label's half.
                                    Text(
                                        text = stopName,
                                        modifier = Modifier.padding(start = 10.dp),
                                        color = colorResource(id = R.color.regularText),
                                        fontSize = 15.sp,
                                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }

                                Row(
                                    modifier =
                                        Modifier
                                            .weight(1f),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The label comes from string resources and uses the same red
                                    // as the header's map label.
                                    Text(
                                        text = stringResource(R.string.real_time_bus_tracking),
                                        modifier = Modifier.padding(start = 10.dp),
                                        color = colorResource(id = R.color.redText),
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }

                            // Walk icon / minutes
                            Column(
                                modifier =
                                    Modifier
                                        .weight(1f)
                                        .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center,
                            ) {
                                // The icon row takes 0.4 of the available height and bottom-aligns
                                // the icon below 5dp of top padding. The minutes row under it
                                // top-aligns its text, so icon and minutes sit together around the
                                // middle.
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxHeight(0.4f)
                                            .padding(top = 5.dp),
                                    verticalAlignment = Alignment.Bottom,
                                ) {
                                    // heightIn lets the walk icon shrink to 5dp but never grow
                                    // past 15dp, whatever the row height.
                                    Image(
                                        painter = painterResource(R.drawable.walk),
                                        contentDescription = "",
                                        modifier =
                                            Modifier
                                                .heightIn(min = 5.dp, max = 15.dp),
                                    )
                                }
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxHeight(0.6f),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // minutes is printed unchanged with a " min" suffix, e.g. 5 →
                                    // "5 min".
                                    Text(
                                        text = "$minutes min",
                                        color = colorResource(id = R.color.greyText),
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview that calls the composable directly with fixed sample values.
 */
@Composable
@Preview
fun NearestStopPreview() {
    // The colours are written as Long literals because they exceed Int.MAX_VALUE. toInt keeps the
    // low 32 bits, giving the same ARGB bits as a negative Int. The trailing {} is passed
    // positionally as buttonClick, so taps do nothing here.
    NearestStopComponent(
        title = stringResource(R.string.yourNearestStop),
        stopName = "Craig's Court",
        minutes = 5,
        stopNumber = 28,
        routeColours = listOf(0xFFE41A20.toInt(), 0xFF1992D9.toInt()),
        stopId = 0,
        {},
    )
}
