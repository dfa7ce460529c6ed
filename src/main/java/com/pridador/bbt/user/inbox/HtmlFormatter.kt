package com.pridador.bbt.user.inbox

import android.text.Html
import javax.inject.Inject

open class HtmlFormatter @Inject constructor() {

    /**
     * Tags are dropped and entities decoded, leaving plain display text.
     */
    open fun removeHtml(string: String): String {
        // Html.fromHtml returns a Spanned; take its plain text and trim it
        return Html.fromHtml(string).toString().trim()
    }
}
