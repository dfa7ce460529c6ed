package com.pridador.bbt

import com.facebook.react.ReactActivity

/** The React Native build's screen: it shows the JS app's "main" component. */
class MainActivity : ReactActivity() {
    override fun getMainComponentName(): String = "main"
}
