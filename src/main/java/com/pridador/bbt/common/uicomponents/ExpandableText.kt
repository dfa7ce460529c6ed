/*
 * Shows an annotated string capped at five lines on its first layout, then decides once whether it
 * overflows. If it does, the text is cut at the end of the fifth line and a coloured "... More"
 * suffix is added. A tap expands it to the full text and calls onClick. Every piece of state is
 * keyed to text, so new text restarts the measurement from scratch.
 */
package com.pridador.bbt.common.uicomponents

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

@Composable
fun ExpandingText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    font: FontFamily,
    fontSize: Int,
    onClick: () -> Unit = {},
) {
    var isExpanded by remember(text) { mutableStateOf(false) }
    var isLayoutSettled by remember(text) { mutableStateOf(false) }
    var isOverflowing by remember(text) { mutableStateOf(false) }
    var textLayoutResult by remember(text) { mutableStateOf<TextLayoutResult?>(null) }
    var truncatedText by remember(text) { mutableStateOf(text) }

    // Measure once: after the first layout, decide whether the text overflows and cut it after line 5
    LaunchedEffect(textLayoutResult) {
        // After settling, maxLines becomes unlimited, which produces a new layout result and
        // reruns this effect. The guard keeps that unclamped layout from overwriting the earlier
        // overflow decision.
        if (isLayoutSettled) return@LaunchedEffect

        textLayoutResult?.let { textLayoutResult ->
            isOverflowing = textLayoutResult.hasVisualOverflow
            if (isOverflowing) {
                // Line indices start at 0, so 4 is the fifth line. visibleEnd = false takes that
                // line's full end offset; for example, an end of 212 keeps characters 0–211.
                truncatedText = text.subSequence(0, textLayoutResult.getLineEnd(4, visibleEnd = false))
            }
        }

        isLayoutSettled = true
    }

    val annotatedString = buildAnnotatedString {
        if (!isOverflowing) {
            append(text)
        } else {
            if (isExpanded) {
                append(text)
            } else {
                append(truncatedText)
                append(AnnotatedString("... More", SpanStyle(color = Color(0xFFAA0635))))
            }
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier
            .clickable(enabled = isOverflowing) {
                // Expansion is one-way: no path sets isExpanded back to false for the same text.
                isExpanded = true
                onClick()
            }
            .animateContentSize(),
        fontSize = fontSize.sp,
        fontFamily = font,
        maxLines = if (isLayoutSettled) Int.MAX_VALUE else 5,
        onTextLayout = { textLayoutResult = it }
    )

}
