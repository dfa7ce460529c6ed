package com.pridador.screenprotect

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager

/** Hands React Native the view manager of ReactScreenProtectView. */
class ReactScreenProtectViewPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(ReactScreenProtectViewManager())
}

/** The JS component "ReactScreenProtectView": a View that keeps its window secure while mounted. */
class ReactScreenProtectViewManager : ReactViewManager() {
    override fun getName(): String = "ReactScreenProtectView"

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup = ReactScreenProtectView(context)
}
