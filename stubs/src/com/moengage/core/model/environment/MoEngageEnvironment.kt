/* Stand-in for MoEngage's MoEngageEnvironment (com.moengage:moe-android-sdk, served by no registry). */
package com.moengage.core.model.environment

enum class MoEngageEnvironment { DEFAULT, TEST, LIVE }
