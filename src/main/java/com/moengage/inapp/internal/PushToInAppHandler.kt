/*
 * Defines defaults and keys for test in-app handling: two version identifiers, the payload key
 * naming the version, a default delay and a legacy flag.
 */
package com.moengage.inapp.internal

private const val DEFAULT_TEST_INAPP_VERSION = "1"

private const val TEST_IN_APP_V1 = "1"

private const val TEST_IN_APP_V2 = "2"

private const val PUSH_ATTR_TEST_IN_APP_VERSION: String = "test_inapp_version"

private const val DEFAULT_TEST_INAPP_DELAY_TIME: Long = 5

private const val DEFAULT_TEST_INAPP_IS_TEST_CAMP_LEGACY: Boolean = true
