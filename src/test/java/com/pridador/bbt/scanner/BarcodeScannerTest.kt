/*
 * Checks ticket scanning. The scan button on AddTicketActivity must start BarcodeScannerActivity
 * for a result. Refusing the camera permission cancels the scan. With the permission granted,
 * frame builds a camera frame holding a QR code, which is fed to the scanner view. The scanner's
 * result is then handed back to AddTicketActivity, which must show the scanned text as the booking
 * reference.
 */
package com.pridador.bbt.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.testing.StandInServerRule
import com.pridador.bbt.testing.onboardedShell
import com.pridador.bbt.testing.open
import com.pridador.bbt.testing.waitFor
import com.pridador.bbt.tickets.AddTicketActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class BarcodeScannerTest {

    companion object {
        @ClassRule
        @JvmField
        val standIn = StandInServerRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

    /**
     * A 640x480 NV21 frame of the back camera (turned a quarter to portrait on screen) showing the
     * text as a QR code inside the viewfinder of the scanner.
     */
    private fun frame(scanner: ZXingScannerView, text: String): ByteArray {
        // The framing rect is asked for in portrait preview size, 480 wide by 640 high, to match
        // the rotated camera.
        val finder = scanner.getFramingRectInPreview(480, 640)
        // Taking 20 off the shorter side keeps the code 10 pixels inside the viewfinder on each
        // side.
        val size = minOf(finder.width(), finder.height()) - 20
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // NV21 holds a 640x480 luma plane, then half as many bytes of interleaved chroma, 460800
        // bytes in all. Luma 255 (byte -1) and neutral chroma 128 (byte -128) give a white frame.
        val frame = ByteArray(640 * 480 * 3 / 2) { if (it < 640 * 480) -1 else -128 }
        for (row in 0 until size) for (column in 0 until size) {
            if (code.get(column, row)) {
                // Screen pixel (x, y) sits at camera row 479 - x and column y, undoing the quarter
                // turn. For example, with a centre of (240, 320) and a size of 200, module (0, 0)
                // lands at row 339, column 220, index 217180.
                frame[(479 - finder.centerX() + size / 2 - column) * 640 + finder.centerY() - size / 2 + row] = 0
            }
        }
        return frame
    }

    @Test
    fun theScanButtonOpensTheScannerWhichReturnsTheScannedReference() {
        onboardedShell("London")
        // A back camera mounted at 90 degrees is what makes the scanner turn its landscape frames
        // to portrait.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val add = open<AddTicketActivity>(Intent(app, AddTicketActivity::class.java))
        add.findViewById<View>(R.id.iv_scanner).performClick()
        // The intent must be started for a result, since the reference comes back through
        // receiveResult below.
        val scan = shadowOf(add).nextStartedActivityForResult
        assertEquals(BarcodeScannerActivity::class.java.name, scan.intent.component!!.className)

        val denied = open<BarcodeScannerActivity>(scan.intent)
        // A denied camera permission must make the scanner finish with RESULT_CANCELED.
        denied.onRequestPermissionsResult(123, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).resultCode)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scanner = open<BarcodeScannerActivity>(scan.intent)
        // The scanner's content view is the ZXingScannerView itself, the first child of the
        // content frame.
        val preview = scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ZXingScannerView
        // The frame is fed only once the view has added its preview children.
        waitFor { preview.childCount > 0 }
        preview.onPreviewFrame(frame(preview, "LDN48213"), Camera.open(0))
        waitFor { scanner.isFinishing }
        // The scanner's result code and intent are delivered to the ticket screen as Android would
        // on return.
        shadowOf(add).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals("LDN48213", add.findViewById<TextView>(R.id.et_booking_reference).text.toString())
    }
}
