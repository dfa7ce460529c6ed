/*
 * Renders an attraction's contact block: a bold title, then an optional website row and an
 * optional phone row, each drawn only when its string is non-empty. Tapping a value turns it into
 * an implicit intent and launches it through the composition's context. The website opens as a
 * view intent, and the phone number opens the dialer. Both taps catch the same two launch failures
 * and show a long toast, so the exception does not escape the click handler.
 */
package com.pridador.bbt.attractions.redesigncomponents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * Both strings are non-null. An empty string hides its whole row, so passing "" for both leaves
 * only the title.
 */
@Composable
fun AttractionContactDetailsComponent(
    modifier: Modifier = Modifier,
    webUrl: String,
    phoneNumber: String
) {

    // The context is read once during composition and captured by both click lambdas, which run
    // later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Contact Details Title Line
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.contactDetailsTitle),
                fontFamily = FontFamily(Font(R.font.din_round_pro_bold)),
                fontSize = 17.sp
            )
        }

        // Show web url line
        if (webUrl.isNotEmpty()) {
            // The first detail row gets 8dp of top padding. The phone row uses 4dp, so with no
            // website the phone row sits only 4dp under the title.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Description Label
                Text(
                    modifier = Modifier,
                    text = "Website:",
                    color = colorResource(id = R.color.greyText),
                    fontFamily = FontFamily(Font(R.font.din_round_pro_bold)),
                    fontSize = 14.sp
                )

                // Description Value
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable {
                            // No component is set, so the system picks whichever app handles the
                            // resulting URI.
                            val launchWebUrl = Intent(Intent.ACTION_VIEW)
                            if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                                launchWebUrl.data = Uri.parse("https://$webUrl")
                            } else {
                                // A value that already carries a scheme is parsed unchanged.
                                launchWebUrl.data = Uri.parse(webUrl)
                            }
                            // A SecurityException or a missing browser shows a toast.
                            try {
                                context.startActivity(launchWebUrl)
                            } catch (e: SecurityException) {
                                Toast.makeText(context, "An error occurred", Toast.LENGTH_LONG).show()
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, "An error occurred", Toast.LENGTH_LONG).show()
                            }
                        },
                    text = webUrl,
                    color = colorResource(id = R.color.greyText),
                    fontFamily = FontFamily(Font(R.font.din_round_pro_regular)),
                    fontSize = 14.sp
                )
            }
        }

        // Show phone number line
        if (phoneNumber.isNotEmpty()) {
            // The phone row uses the same label and value layout as the website row, with a
            // smaller top gap.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Description Label
                Text(
                    modifier = Modifier,
                    text = "Phone:",
                    color = colorResource(id = R.color.greyText),
                    fontFamily = FontFamily(Font(R.font.din_round_pro_bold)),
                    fontSize = 14.sp
                )

                // Description Value
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable {
                            // The number is appended after "tel:" exactly as given.
                            val uri: Uri = Uri.parse("tel:$phoneNumber")
                            // ACTION_DIAL only pre-fills the dialer and needs no call permission.
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            try {
                                context.startActivity(intent)
                            } catch (e: SecurityException) {
                                // As with the website, a failed launch only shows a generic toast
                                // and changes no state.
                                Toast.makeText(context, "An error occurred", Toast.LENGTH_LONG).show()
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, "An error occurred", Toast.LENGTH_LONG).show()
                            }
                        },
                    text = phoneNumber,
                    color = colorResource(id = R.color.greyText),
                    fontFamily = FontFamily(Font(R.font.din_round_pro_regular)),
                    fontSize = 14.sp
                )
            }
        }
    }
}

@Preview
@Composable
fun AttractionContactDetailsComponentPreview() {
    // The preview passes a URL with no scheme, so a tap would take the https-prefixing branch. The
    // full-width, wrap-height modifier sizes the column to the preview's width and its content's
    // height.
    AttractionContactDetailsComponent(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        webUrl = "fake.url",
        phoneNumber = "01234567890"
    )
}
