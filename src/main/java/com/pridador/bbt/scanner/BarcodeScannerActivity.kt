/*
 * Hosts a ZXing camera view full-screen and hands the first decoded barcode text back to the
 * caller as an OK result under RESULT. Camera permission is checked on every start and requested
 * if missing. A denied or empty permission answer finishes the activity with RESULT_CANCELED. The
 * camera starts in onResume, with this activity as the result handler, and stops in onPause.
 * Callers launch it through startScan and read the text in their own onActivityResult.
 */
package com.pridador.bbt.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.analytics.TrackingHelper
import com.google.zxing.Result
import javax.inject.Inject
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Full-screen camera barcode scanner that returns the scanned text under [RESULT].
 */
class BarcodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    @Inject
    lateinit var trackingHelper: TrackingHelper

    private lateinit var mScannerView: ZXingScannerView

    /**
     * Called by the scanner view once a barcode decodes; finishing right away means each launch
     * returns at most one scan.
     */
    override fun handleResult(rawResult: Result) {
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, rawResult.text))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so trackingHelper is ready before onResume uses it.
        BBTApplication.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the activity leaves the foreground; onResume starts it
        // again.
        mScannerView.stopCamera()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults array, as from an interrupted request, is treated the same as
            // a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler is attached before startCamera so any decoded frame reaches handleResult.
        mScannerView.setResultHandler(this)
        mScannerView.startCamera()
        trackingHelper.sendScreenViewEvent("view_barcode_scanner")
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart; if the permission is missing, the answer arrives in
        // onRequestPermissionsResult under REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    companion object {

        const val RESULT = "EXTRA_RESULT"
        private const val EXTRA_FORMAT = "EXTRA_FORMAT"
        private const val REQUEST_CAMERA = 123


        /**
         * Start's the Scan Activity.
         *
         * You'll get the barcode in onActivityResult if the result code is RESULT_OK. See:
         *
         * String barcode = data.getStringExtra(BarcodeScannerActivity.RESULT);
         *
         * @param activity the parent activity
         * @param requestCode the request code
         * @param format the format to scan for
         */
        fun startScan(activity: Activity, requestCode: Int, format: Format = Format()) {
            // Format is Serializable, which lets it travel as an intent extra.
            val intent = Intent(activity, BarcodeScannerActivity::class.java)
                    .putExtra(EXTRA_FORMAT, format)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
