/*
 * Draws a white, fixed-height row with one equal-width button per route, filled when the route is
 * visible and outlined when hidden. A click reports the route rebuilt with its visibility flag
 * negated to the caller, which owns the list and must pass an updated list back for the styling to
 * change.
 */
package com.pridador.bbt.map.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.map.dto.Route

@Composable
fun RouteFilterComponent(
    routesList: List<Route>,
    // route passed in is the clicked one with its visibility toggled
    onRouteClick: (Route) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(60.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) splits the row width equally, so three routes each get a third minus 8 dp of
        // horizontal padding; an empty list leaves a blank row.
        routesList.forEach { route: Route ->
            RouteItem(
                Modifier
                    .weight(1f)
                    .height(30.dp)
                    .padding(horizontal = 4.dp),
                route,
                { onRouteClick(it) },
            )
        }
    }
}

/**
 * Covers both styles: Route 1 is hidden (outlined) while Routes 2 and 3 are visible (filled).
 */
@Preview
@Composable
private fun RouteFilterPreview() {
    RouteFilterComponent(
        listOf(
            Route(
                dbId = 1L,
                routeId = 1,
                name = "Route 1",
                color = "#C53645",
                locations = emptyList(),
                directionMarker = emptyList(),
                order = 1,
                isVisible = false,
            ),
            Route(
                dbId = 2L,
                routeId = 2,
                name = "Route 2",
                color = "#079E65",
                locations = emptyList(),
                directionMarker = emptyList(),
                order = 2,
                isVisible = true,
            ),
            Route(
                dbId = 3L,
                routeId = 3,
                name = "Route 3",
                color = "#F9A825",
                locations = emptyList(),
                directionMarker = emptyList(),
                order = 3,
                isVisible = true,
            ),
        ),
    ) { }
}

@Composable
private fun RouteItem(
    modifier: Modifier = Modifier,
    route: Route,
    onClick: (Route) -> Unit,
) {
    // RoundedCornerShape with an Int takes a percentage, so corners are 16% of the button's
    // smaller side.
    val shape: RoundedCornerShape = RoundedCornerShape(16)
    val colors = getButtonColor(route)
    val borderStroke: BorderStroke = borderStrokeFor(route)

    // The route passed in is left as it is; a new Route with the opposite isVisible is handed up
    // instead.
    Button(
        onClick = { onClick(Route(route, !route.isVisible)) },
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = borderStroke,
    ) {
        Text(
            text = route.name,
            fontSize = 10.sp,
        )
    }
}

/**
 * Visible routes get a zero-width border because the fill already shows the color; hidden ones get
 * a 1 dp border in the route color.
 */
private fun borderStrokeFor(route: Route) =
    if (route.isVisible) {
        BorderStroke(0.dp, Color.White)
    } else {
        BorderStroke(1.dp, Color(AndroidColor.parseColor(route.color)))
    }

/**
 * Swaps container and text colors by visibility: "#079E65" visible gives a green button with white
 * text, hidden gives white with green text; parseColor throws IllegalArgumentException for strings
 * it cannot read.
 */
@Composable
private fun getButtonColor(route: Route): ButtonColors {
    val color =
        ButtonDefaults.buttonColors(
            containerColor =
                if (route.isVisible) Color(AndroidColor.parseColor(route.color)) else Color.White,
            contentColor =
                if (route.isVisible) Color.White else Color(AndroidColor.parseColor(route.color)),
        )
    return color
}
