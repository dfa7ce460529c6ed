/*
 * Encodes a string as a square QR bitmap of sizePx pixels per side. The Single runs the encoding
 * on the computation scheduler only once it is subscribed, and each bit of ZXing's matrix becomes
 * one black or white pixel.
 */
package com.pridador.bbt.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Turns a text into a QR code bitmap, off the main thread.
 */
class BarcodeEncoder(private val sizePx: Int = 512) {

    fun encodeAsBitmap(contents: String): Single<Bitmap> =
        Single.fromCallable { encode(contents) }
            .subscribeOn(Schedulers.computation())

    private fun encode(contents: String): Bitmap {
        val matrix = QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, sizePx, sizePx)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major: at width 512, (x=3, y=2) is index 2*512+3 = 1027.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
