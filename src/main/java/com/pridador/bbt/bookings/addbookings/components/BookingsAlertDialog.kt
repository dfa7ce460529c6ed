/*
 * Draws a fixed-width help dialog: a white rounded card with a close icon at the top right,
 * caller-supplied content, and a "Need more help?" footer with two tappable link texts. Dismissal
 * from outside the card and from the close icon both go through the same onDismiss callback. The
 * links pass a parsed Uri to onUriClick instead of opening anything themselves, so the caller
 * decides how to navigate. Two previews fill the content slot with paragraphs that explain how to
 * find a booking.
 */
package com.pridador.bbt.bookings.addbookings.components

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pridador.bbt.R

/**
 * Both callbacks default to no-ops, so with the defaults the close icon and the links do nothing
 * visible. Dialog stays on screen only while it is composed, so a caller must stop composing it in
 * onDismiss for the dialog to actually close.
 */
@Composable
fun BookingsAlertDialog(
    onDismiss: () -> Unit = {},
    onUriClick: (Uri) -> Unit = { },
    content: @Composable ColumnScope.() -> Unit,
) {
    // onDismissRequest fires on back press or a tap outside the card, and it shares onDismiss with
    // the close icon below.
    Dialog(onDismissRequest = onDismiss) {
        // The 16dp padding comes after width(300.dp), so it sits inside the 300dp bounds and the
        // drawn card surface is 300 - 2*16 = 268dp wide.
        Card(
            modifier =
                Modifier
                    .width(300.dp)
                    .wrapContentHeight()
                    .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
        ) {
            // The row fills the card width and End-arranges its only child, which pins the close
            // icon to the top-right corner.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = "Close Dialog", tint = Color.Black)
                }
            }
            // Top padding is zero, so the caller content starts directly below the close-icon row.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Caller content runs in this Column's scope, so its children stack vertically,
                // start-aligned, above the fixed footer.
                content()
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Need more help?",
                    color = colorResource(R.color.titleText),
                    fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                )
                // size(4.dp) sets both width and height, but inside a Column only the 4dp height
                // adds space.
                Spacer(modifier = Modifier.size(4.dp))
                // Absolute.spacedBy keeps the 16dp gap ordered left-to-right, whatever the layout
                // direction.
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "Visit FAQ",
                        color = colorResource(R.color.hyperlinkBlue),
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                        modifier =
                            Modifier.clickable {
                                // The Uri is parsed on each tap and handed to the caller, and
                                // nothing is launched here.
                                onUriClick(Uri.parse("https://www.sightseeing.example/help"))
                            },
                    )
                    Text(
                        text = "Contact us",
                        color = colorResource(R.color.hyperlinkBlue),
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
                        modifier =
                            Modifier.clickable {
                                onUriClick(Uri.parse("https://www.sightseeing.example/contact-us"))
                            },
                    )
                }
            }
        }
    }
}

/**
 * This preview uses the default no-op callbacks, and only the content slot differs between the two
 * previews.
 */
@Composable
@Preview
fun BookingsAlertReferenceDialogPreview() {
    BookingsAlertDialog {
        val paragraphText =
            buildAnnotatedString {
                // The paragraph is built from plain appended pieces with no span styles, so the
                // annotated string renders as one uniformly styled text.
                append("Please start by entering your booking reference number. You can find this on the confirmation email sent from ")
                append("bookings@sightseeing.example")
                append(" or you can use the last name we have associated with the email address you “bought with” ")
                append("(e.g. if you bought online or in-store with your email address, but on the day you present a friend’s ticket printout, enter the name you provided at time of purchase and if you’re checking to see if you are booked on in advance, your email address).")
                append(" If you’re still unsure, please contact us and we’ll find you.")
            }

        Text(
            text = paragraphText,
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
        )
    }
}

@Composable
@Preview
fun BookingsAlertLastNameDialogPreview() {
    BookingsAlertDialog {
        val paragraphText =
            buildAnnotatedString {
                append("You can find your booking with either your booking reference (provided here ")
                append("bookings@sightseeing.example")
                append(") or the last name that corresponds to your purchase. ")
                append("(e.g. if you bought online or in-store with your email address, and you present a friend's ticket printout on the tour please enter the name you provided at time of purchase).")
                append(" If you’re still unsure, please contact us and we’ll find you.")
            }
        // TextAlign.Start matches the Column's start alignment, while the other preview leaves
        // textAlign unset and lays out the same way.
        Text(
            text = paragraphText,
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
            textAlign = TextAlign.Start,
        )
    }
}
