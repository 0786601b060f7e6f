/*
 * Draws barcodes as bitmaps and reads scan results. generateBarcode maps the app's own barcode
 * type to a ZXing format and a size, then encodes it. Any failure is logged and turned into null.
 * parseScanResult accepts only results for its private request code and returns the scanned text,
 * if there is any.
 */
package com.soldevex.common.ui.activity.scanner

import advertising.logException
import advertising.logInfo
import android.content.Intent
import android.graphics.Bitmap
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import payment.BarcodeFormat as BarcodeType

object BarcodeScannerUtil {
    fun generateBarcode(barcode: String, barcodeType: BarcodeType, width: Int): Bitmap? =
        try {
            // This covers each BarcodeType case, so adding a type forces both when blocks to
            // change.
            val format = when (barcodeType) {
                BarcodeType.QR -> BarcodeFormat.QR_CODE
                BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
                BarcodeType.INTERLEAVED_2_OF_5 -> BarcodeFormat.ITF
            }

            // QR codes are square, and the linear formats are half as tall as they are wide. A
            // width of 400 gives 400x400 and 400x200.
            val height = when (barcodeType) {
                BarcodeType.QR -> width
                BarcodeType.CODE_128 -> width / 2
                BarcodeType.INTERLEAVED_2_OF_5 -> width / 2
            }

            BarcodeEncoder().encodeBitmap(barcode, format, width, height)
        } catch (e: Exception) {
            // Errors from encoding, such as content the format cannot hold, are wrapped, logged
            // and returned as null, so callers must handle a missing bitmap.
            logException(BarcodeGenerationException(e))
            null
        }

    fun parseScanResult(requestCode: Int, resultCode: Int, data: Intent?): String? {
        var scanResult: IntentResult? = null

        if (requestCode == SCAN_REQUEST_CODE) {
            scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            logInfo("BarcodeScanner", "contents: $scanResult")
        }

        // The result is null when the request code is different or when the scan result has no
        // contents.
        return scanResult?.contents
    }

    class BarcodeGenerationException(throwable: Throwable) : RuntimeException(throwable)
    private const val SCAN_REQUEST_CODE = 9876
}
