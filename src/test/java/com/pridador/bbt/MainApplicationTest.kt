/*
 * Checks what MainApplication sets up on start under Robolectric: React font families resolved
 * from font resources, the bridgeless flag, and the default MoEngage instance. It also checks that
 * MoEngage's enabled state holds across a second onCreate.
 */
package com.pridador.bbt

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.moengage.core.DataCenter
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.internal.SdkInstanceManager
import com.pridador.bbt.interop.BbtMoEngageHelperModule
import com.pridador.bbt.testing.ShadowArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.JsPromise
import standin.nativeModule

/** The React Native build's application (MainApplication) starting under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowArguments::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainApplicationTest {

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    @Test
    fun startsWithItsFontsAndMoEngageDisabledOnTheFirstLaunchAndKeepsTheEnabledStateOnTheNext() {
        val fonts = mapOf("DINRoundPro" to R.font.dinroundpro, "DINRoundPro-Light" to R.font.dinroundpro_light,
                "DINRoundPro-Medium" to R.font.dinroundpro_medium, "DINRoundPro-Bold" to R.font.dinroundpro_bold,
                "DINRoundPro-Black" to R.font.dinroundpro_black)
        // Each family gives the typeface of its font resource, five different ones.
        val typefaces = fonts.map { (family, font) ->
            ReactFontManager.getInstance().getTypeface(family, Typeface.NORMAL, app.assets).also {
                // assertSame passes only if Typeface.create at weight 400, non-italic, yields the
                // very object the font manager returned for the family. An equal but separate
                // Typeface fails.
                assertSame(family, Typeface.create(ResourcesCompat.getFont(app, font), 400, false), it)
            }
        }
        // Five distinct typefaces, so no two families resolved to the same one.
        assertEquals(5, typefaces.toSet().size)
        assertTrue(ReactNativeFeatureFlags.enableBridgelessArchitecture())

        // The !! fails the test if startup made no default MoEngage instance.
        val moEngage = SdkInstanceManager.getDefaultInstance()!!
        assertEquals(DataCenter.DATA_CENTER_2, moEngage.initConfig.dataCenter)
        // On a first launch the SDK starts disabled, and the next two checks show ad-id and
        // Android-id tracking off.
        assertFalse(MoESdkStateHelper.isSdkEnabled(app))
        assertFalse(moEngage.isAdIdTrackingEnabled)
        assertFalse(moEngage.isAndroidIdTrackingEnabled)

        // The user agrees in JS; the next launch keeps the SDK on.
        (app.reactHost.nativeModule("BbtMoEngageHelperModule") as BbtMoEngageHelperModule).enableSdk()
        // A second onCreate in the same process stands for the next launch, so the enabled state
        // set through the JS module must outlast the restart.
        app.onCreate()
        assertTrue(MoESdkStateHelper.isSdkEnabled(app))
        // The JS-facing isSdkEnabled resolves its promise with true, which agrees with the native
        // check above.
        assertEquals(true, JsPromise().also((app.reactHost.nativeModule("BbtMoEngageHelperModule") as BbtMoEngageHelperModule)::isSdkEnabled).value)
    }
}
