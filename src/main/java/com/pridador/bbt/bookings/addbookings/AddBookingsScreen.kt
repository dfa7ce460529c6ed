/*
 * Renders a form for adding a booking by booking reference and last name, checks both fields when
 * the button is pressed, and passes only valid pairs to onAddBookingClick. The field text, error
 * flags, error messages and help-dialog visibility are all held in local remembered state. The
 * caller's ManageBookingsState supplies only isLoading, which disables the fields and the button,
 * and an optional error message. Every link, whether inside a help dialog or in the contact text,
 * is routed through onHyperlinkClick.
 */
package com.pridador.bbt.bookings.addbookings

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R
import com.pridador.bbt.bookings.ManageBookingsState
import com.pridador.bbt.bookings.addbookings.components.BookingsAlertDialog
import com.pridador.bbt.bookings.addbookings.components.BookingsTextFieldContent

@Composable
fun AddBookingsScreen(
    state: ManageBookingsState,
    onHyperlinkClick: (link: Uri) -> Unit,
    onAddBookingClick: (
        bookingReference: String,
        lastName: String
    ) -> Unit
) {

    // These two flags are MutableState objects read through .value, while the field states below
    // use delegated vars. All of them are kept by remember, so they survive recomposition but not
    // a configuration change.
    val showReferenceHelp = remember { mutableStateOf(false) }
    val showLastNameHelp = remember { mutableStateOf(false) }

    // Only the button sets this flag to true. Typing clears it once the length reaches 8 or 12,
    // but bookingReferenceError keeps its old text until the next press.
    var bookingReferenceIsError by remember { mutableStateOf(false) }
    var bookingReference by remember { mutableStateOf("") }
    var bookingReferenceError by remember { mutableStateOf("") }


    var lastNameIsError by remember { mutableStateOf(false) }
    var lastName by remember { mutableStateOf("") }
    var lastNameError by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // both dialogs cant be shown
        if (showReferenceHelp.value) {
            // Dismissing clears only the reference flag. If both flags were ever set, the
            // last-name dialog would appear next.
            BookingsAlertDialog(
                onDismiss = {
                    showReferenceHelp.value = false
                },
                onUriClick = onHyperlinkClick,
                content = {
                    Text(
                        text = "You can find your booking reference on your order confirmation email. You might have to check your junk folder to locate the email.\n\nIf you are unable to find your booking reference, you can still use your last name and end date of your tour to add it to the app.\n\nPlease ask the concierge for more info.",
                        color = colorResource(R.color.bodyText),
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                    )
                }
            )
        } else if (showLastNameHelp.value) {
            BookingsAlertDialog(
                onDismiss = {
                    showLastNameHelp.value = false
                },
                onUriClick = onHyperlinkClick,
                content = {
                    Text(
                        text = "You can use the last name that is on your booking.\n\nPlease ask the concierge for more info.",
                        color = colorResource(R.color.bodyText),
                        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
                    )
                }
            )
        }



        // Both fields take isDisabled from state.isLoading, so no input is accepted while a
        // request is pending.
        BookingsTextFieldContent(
            headerTitle = stringResource(id = R.string.booking_reference),
            isDisabled = state.isLoading,
            inputText = bookingReference,
            placeholder = stringResource(id = R.string.bookings_reference_placeholder),
            errorMsg = bookingReferenceError,
            showError = bookingReferenceIsError,
            hyperLinkText = stringResource(id = R.string.where_can_i_find_my_booking_reference),
            onTextChange = {
                if (it.length > 12) return@BookingsTextFieldContent
                bookingReference = it.trim()
                if (bookingReference.length == 12 || bookingReference.length == 8) {
                    // The flag is only cleared here and never set. For example, typing a ninth
                    // character after a valid 8 leaves the error hidden until the button is
                    // pressed again.
                    bookingReferenceIsError = false
                }
            },
            onHyperlinkClick = {
                showReferenceHelp.value = true
            }
        )

        // The last name is stored untrimmed and has no length cap. Its error flag is not cleared
        // while typing and only changes on the next button press.
        BookingsTextFieldContent(
            headerTitle = stringResource(id = R.string.last_name),
            isDisabled = state.isLoading,
            inputText = lastName,
            placeholder = stringResource(id = R.string.bookings_last_name_placeholder),
            errorMsg = lastNameError,
            showError = lastNameIsError,
            hyperLinkText = stringResource(id = R.string.what_last_name_should_i_use),
            onTextChange = {
                lastName = it
            },
            onHyperlinkClick = {
                showLastNameHelp.value = true
            }
        )

        // These strings are resolved here during composition because stringResource is composable
        // and cannot be called inside the onClick lambda.
        val addBookingsReferenceErrorMessage1 = stringResource(id = R.string.bookings_reference_error_1)
        val addBookingsReferenceErrorMessage2 = stringResource(id = R.string.bookings_reference_error_2)
        val addBookingsLastNameErrorMessage1 = stringResource(id = R.string.bookings_last_name_error_1)

        Button(
            onClick = {
                if (bookingReference.length == 0) {
                    bookingReferenceIsError = true
                    bookingReferenceError = addBookingsReferenceErrorMessage1
                } else if (bookingReference.length != 12 && bookingReference.length != 8) {
                    bookingReferenceIsError = true
                    bookingReferenceError = addBookingsReferenceErrorMessage2
                } else {
                    bookingReferenceIsError = false
                }

                if (lastName.length == 0) {
                    lastNameIsError = true
                    lastNameError = addBookingsLastNameErrorMessage1
                } else {
                    lastNameIsError = false
                }
                if (!bookingReferenceIsError && !lastNameIsError) {
                    onAddBookingClick(bookingReference, lastName)
                }

            },
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.isLoading.not(),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.colorPrimary)
            ),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.add_booking),
                color = colorResource(R.color.buttonText),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )

        }

        Row(
            horizontalArrangement = Arrangement.Absolute.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.need_more_help),
                color = colorResource(id = R.color.titleText),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )

            // The contact text sends a fixed Uri through the same onHyperlinkClick callback that
            // the dialogs use, leaving it to the caller to decide how to open it.
            Text(
                text = stringResource(id = R.string.contact_us),
                modifier = Modifier.clickable {
                    onHyperlinkClick(Uri.parse("https://www.company.example/contact-us/"))
                },
                color = colorResource(id = R.color.hyperlinkBlue),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )
        }

        // This error comes from the caller's state, not from local validation. It stays visible
        // until the caller sets it back to null.
        if (state.error != null) {
            Text(
                text = state.error,
                color = colorResource(id = R.color.colorPrimary),
                fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
            )
        }
    }
}
