package com.pridador.bbt.helpers

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions on behalf of a fragment and reports to the listener. It registers
 * for the permission result, so it must be created before the fragment is started (in onCreate).
 */
class PermissionHelper(
    private val fragment: Fragment,
    private val listener: PermissionListener,
) {

    private val permissionsLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            listener.isPermissionGranted(results.values.all { it })
        }

    /**
     * Reports true at once when every permission is already granted. When the system says the
     * user should be told why first, asks the listener to show its rationale and does not ask.
     * Otherwise asks for all of them and reports whether every one was granted.
     */
    fun checkForMultiplePermissions(permissions: Array<String>) {
        val context = fragment.requireContext()
        when {
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED } ->
                listener.isPermissionGranted(true)

            permissions.any { fragment.shouldShowRequestPermissionRationale(it) } ->
                listener.shouldShowRationaleInfo()

            else -> permissionsLauncher.launch(permissions)
        }
    }
}
