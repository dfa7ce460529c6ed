/*
 * Renders a full-width, single-line outlined text field using the din_round_pro_medium font, with
 * a white background and rounded corners. Both border colors are transparent, so no outline shows
 * whether or not the field has focus. The caller owns the text: each edit goes to onTextChange,
 * and the field shows only what the caller passes back as inputText.
 */
package com.pridador.bbt.bookings.addbookings.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.pridador.bbt.R

/**
 * By default the field is enabled and not in the error state. isError only switches the error
 * colors, because this field shows no error message.
 */
@Composable
internal fun CustomTextFieldButton(
    inputText: String,
    placeholder: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    onTextChange: (String) -> Unit,
) {
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = inputText,
        onValueChange = onTextChange,
        enabled = enabled,
        textStyle = TextStyle(fontFamily = FontFamily(Font(R.font.din_round_pro_medium))),
        placeholder = { Text(placeholder) },
        isError = isError,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        maxLines = 1,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            containerColor = Color.White,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
