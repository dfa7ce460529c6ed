package com.pridador.bbt.util

import android.content.Context
import androidx.startup.Initializer
import com.squareup.picasso.Picasso

class PicassoInitializer : Initializer<Unit> {

    companion object {
        @JvmStatic
        lateinit var appContext: Context
        /**
         * Built on the first get(). Calling get() before create() has set appContext throws
         * UninitializedPropertyAccessException.
         */
        private val instance: Picasso by lazy { Picasso.Builder(appContext).build() }
        @JvmStatic
        fun get() = instance
    }

    override fun create(context: Context) {
        // keep the context so the Picasso instance can be built on first use
        appContext = context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
