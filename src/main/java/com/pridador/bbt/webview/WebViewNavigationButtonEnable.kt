/*
 * Lets an implementer enable or disable web back and forward buttons.
 */
package com.pridador.bbt.webview

interface WebViewNavigationButtonEnable {
    fun disableBackButton()
    fun disableFowardButton()
    fun enableBackButton()
    fun enableForwardButton()
}
