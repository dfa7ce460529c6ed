/*
 * Renders a labelled input block: a header, the text field, an underlined tappable link and an
 * error line that appears only while showError is true. It holds no state, so the caller owns the
 * input text and both callbacks and receives each edit through onTextChange.
 */
package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.pridador.bbt.R

/**
 * The texts are emitted with no wrapping layout, so their arrangement depends on the caller's
 * layout scope.
 */
@Composable
fun BookingsTextFieldContent(
    headerTitle: String,
    isDisabled: Boolean,
    inputText: String,
    placeholder: String,
    errorMsg: String,
    showError: Boolean,
    hyperLinkText: String,
    onTextChange: (String) -> Unit,
    onHyperlinkClick: () -> Unit
) {
    Text(
        text = headerTitle,
        color = colorResource(R.color.titleText),
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium))
    )
    // isDisabled is negated here, so the third argument is true exactly when isDisabled is false;
    // showError is passed on unchanged.
    CustomTextFieldButton(inputText, placeholder, !isDisabled, showError, onTextChange)
    // The whole text is the click target, and a tap only calls onHyperlinkClick.
    Text(
        text = hyperLinkText,
        modifier = Modifier.clickable(onClick = onHyperlinkClick),
        color = colorResource(R.color.hyperlinkBlue),
        fontSize =12.sp,
        fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
        textDecoration = TextDecoration.Underline,
    )
    // While showError is false, errorMsg is never shown, even if it is not empty.
    if (showError) {
        Text(
            text = errorMsg,
            color = colorResource(R.color.colorPrimary),
            fontSize =12.sp,
            fontFamily = FontFamily(Font(R.font.din_round_pro_medium)),
        )
    }
}
