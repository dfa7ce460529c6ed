/*
 * Renders the detail view of one inbox message in Jetpack Compose. InboxDetailsScreen builds a
 * Scaffold whose body is a fixed upper area above a vertically scrolling column. It hands each
 * block to a private composable: the title row, the sender row with the date, the body text, and a
 * deep-link button. The screen, MessageContent and MessageTitle all branch on the same
 * isServiceMessage field, which keeps their layouts consistent with each other. Button taps go to
 * the nullable DeepLinkParser, so with no parser the button still renders but a tap does nothing.
 */
package com.pridador.bbt.inbox.redisigncomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.inbox.model.InboxDetailsMessage
import com.pridador.bbt.model.IAttraction
import java.text.DateFormat

/**
 * Shared start inset, also used as the end inset for the button and body, so every text block
 * lines up on the same left edge.
 */
private val paddingStart = 27.dp

/**
 * localAttraction is only null-checked, to decide whether the promotion banner appears; its
 * contents are not read here.
 */
@Composable
fun InboxDetailsScreen(
    message: InboxDetailsMessage,
    localAttraction: IAttraction?,
    bbDeepLinkParser: DeepLinkParser?,
) {

    Scaffold(
        content = { padding ->

            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = if (message.isServiceMessage) 0.dp else padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // isServiceMessage decides the whole layout. It hides the header here, and
                    // it moves the link button from above the title (non-service) to below the
                    // content (service). Each message shows exactly one of the two button
                    // positions.
                    if (!message.isServiceMessage) {
                        Box(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.4f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            InboxMessageHeader(message = message)
                        }

                        // The banner repeats the message title and appears only for non-service
                        // messages that also have a local attraction.
                        if (localAttraction != null) {
                            PromotionHeader(message)
                        }
                    }

                    // Only this inner column scrolls, so the header and banner above stay fixed in
                    // place.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        if (!message.isServiceMessage) {
                            MessageButton(message, bbDeepLinkParser) {
                                bbDeepLinkParser?.openDeepLink(message.link)
                            }
                        }
                        MessageTitle(message)
                        BBTtitle(message)
                        MessageContent(message, bbDeepLinkParser)
                    }
                }
            }
        }
    )

}

@Composable
private fun BBTtitle(message: InboxDetailsMessage) {
    // Formatter for the default locale and default date style, rebuilt on each recomposition.
    val dateFormat = DateFormat.getDateInstance()
    Row(
        modifier = Modifier
            .padding(
                start = paddingStart,
                top = 19.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background so the golden fill is drawn as a 30dp circle, with the
        // 14x18dp icon centered inside it.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.golden_yellow)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .width(14.dp)
                    .height(18.dp),
                painter = painterResource(id = R.drawable.bbt_icon),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.size(14.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The sender label is a fixed string resource and is not taken from the message.
            Text(
                text = stringResource(id = R.string.default_browser_name),
                color = colorResource(id = R.color.titleText),
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
            )
            // A date of 0 is treated as absent and hides this line; any other value is formatted
            // as epoch milliseconds, because DateFormat.format(Object) accepts a Number.
            if (message.date != 0L) {
                Text(
                    text = dateFormat.format(message.date),
                    color = colorResource(id = R.color.titleText),
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
                )
            }
        }
    }
}

@Composable
private fun MessageButton(
    message: InboxDetailsMessage,
    bbDeepLinkParser: DeepLinkParser?,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // The Row and its 25dp top padding are laid out even when the link fails validation, so an
    // invalid link still leaves a 25dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = 25.dp,
                start = paddingStart,
                end = paddingStart,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        var linkText = message.linkText
        // The button is shown only when the static validity check accepts message.link.
        if (DeepLinkParser.isDeepLinkValid(message.link)) {
            if (linkText.isEmpty()) {
                // Only an empty label falls back, so a valid link with linkText "" gives a button
                // reading No Message.
                linkText = "No Message"
            }
            // The button passes message.link to onClick, but both callers ignore that argument and
            // read message.link themselves.
            LinkButton(linkText, Modifier
                .padding(8.dp)
                .fillMaxWidth()) { onClick(message.link) }
        }
    }
}

@Composable
private fun MessageContent(
    message: InboxDetailsMessage,
    bbDeepLinkParser: DeepLinkParser?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(
                    top = 25.dp,
                    start = paddingStart,
                    end = paddingStart,
                    bottom = 0.dp
                ),
            text = message.content,
            color = colorResource(id = R.color.titleText),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_regular))
        )

        if (message.isServiceMessage) {
            // The caller's modifier is applied before MessageButton's own fillMaxWidth and
            // padding, so this 16dp lands outside the button's padded Row, below the button.
            val modifier = Modifier.padding(bottom = 16.dp)
            MessageButton(message, bbDeepLinkParser, modifier) {
                bbDeepLinkParser?.openDeepLink(message.link)
            }
        }
    }
}

@Composable
private fun MessageTitle(message: InboxDetailsMessage) {
    Row(
        modifier = Modifier
            .padding(
                top = 25.dp,
                start = paddingStart
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The alert icon marks service messages; the 8dp Spacer follows in either case, so
        // non-service titles sit 8dp further in than paddingStart.
        if (message.isServiceMessage) {
            Image(
                modifier = Modifier
                    .width(26.dp)
                    .height(27.dp),
                painter = painterResource(id = R.drawable.alert),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = message.title,
            color = colorResource(id = R.color.titleText),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}

@Composable
private fun PromotionHeader(message: InboxDetailsMessage) {
    // Full-width red strip with the title centered, padded by paddingStart on both sides.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.redBackground))
            .padding(vertical = 7.dp, horizontal = paddingStart),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message.title,
            color = colorResource(id = R.color.redText),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_bold))
        )
    }
}
