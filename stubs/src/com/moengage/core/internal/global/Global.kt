/*
 * Stand-in for MoEngage's global settings, GlobalCache and GlobalState (com.moengage:moe-android-sdk,
 * served by no registry): the values MoESdkStateHelper sets.
 */
package com.moengage.core.internal.global

import com.moengage.core.config.JavaScriptConfig

object GlobalCache {
    @Volatile private var js: JavaScriptConfig? = null

    fun jsConfig(): JavaScriptConfig? = js
    fun setJsConfig(config: JavaScriptConfig) { js = config }
}

object GlobalState {
    @Volatile private var logging = true
    @Volatile private var agnosticLogs = false
    @Volatile private var integrationValidator = true

    fun isLoggingEnabled() = logging
    fun setLoggingEnabled(enabled: Boolean) { logging = enabled }
    fun setInstanceAgnosticLogsEnabled(enabled: Boolean) { agnosticLogs = enabled }
    fun setIntegrationValidatorEnabled(enabled: Boolean) { integrationValidator = enabled }
}
