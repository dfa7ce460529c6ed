/*
 * Wraps an inbox-details composable in an Android View so layouts or view code can set its
 * message, attraction and deep-link parser.
 */
package com.pridador.bbt.inbox.redisigncomponents

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.inbox.model.InboxDetailsMessage
import com.pridador.bbt.model.IAttraction
import java.util.Date

class InboxDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so assigning these properties after attachment recomposes Content.
     */
    var deepLinkParser: DeepLinkParser? by mutableStateOf(null)
    var attraction: IAttraction? by mutableStateOf(null)
    /**
     * Defaults to an empty, unopened, non-service message dated at construction time.
     */
    var message: InboxDetailsMessage by mutableStateOf(
        InboxDetailsMessage("", "", "",
            "", "", "", Date().time, null, false, false)
    )

    @Composable
    override fun Content() {
        InboxDetailsScreen(message, attraction, deepLinkParser)
    }
}
