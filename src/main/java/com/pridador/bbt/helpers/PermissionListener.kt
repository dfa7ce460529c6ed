/*
 * Callbacks reporting a permission result or that rationale should be shown.
 */
package com.pridador.bbt.helpers

interface PermissionListener {
    fun shouldShowRationaleInfo()
    fun isPermissionGranted(isGranted: Boolean)
}
