/* Stand-in for MoEngage's SdkState (com.moengage:moe-android-sdk, served by no registry). */
package com.moengage.core.model

enum class SdkState { ENABLED, DISABLED }
