package com.pridador.bbt.common.uicomponents

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.pridador.bbt.common.uicomponents.BuyNowCtaContent.drawBuyNowContent

/**
 * The buy-tickets button: the ticket icon and the "Buy tickets" label on white. onClick opens
 * buyUrl.
 */
@Composable
fun BuyNowCTA(onClick: () -> Unit, buyUrl: String) {
    OutlinedButton(
        onClick = onClick,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
    ) {
        drawBuyNowContent()
    }
}
