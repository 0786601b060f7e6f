/*
 * Gets a content URI for a booking's receipt PDF. It reuses a file already saved under the receipt
 * filename, or else downloads the PDF and saves it through the PdfExporter. On Android Q and later
 * the file is looked up as a media URI. On earlier versions a file at the download location is
 * exposed through the FileProvider. Every outcome comes back as an ApiResult.
 */
package app.booking.flow

import com.soldevex.jp.R

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import advertising.logException
import app.booking.flow.BookingReceiptRepository.ReceiptUriResult
import app.bookings.downloadBookingReceiptPdfSuspend
import bookings.cache.PdfExporter
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.NetworkException

suspend fun BookingReceiptRepository.retrieveReceiptUri(bookingId: Int): ApiResult<ReceiptUriResult> {
    val filename = context.getString(R.string.filename_booking_receipt, bookingId.toString())

    var uri: Uri? = null
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = cacheDataSource.findMediaUri(filename)
        } else {
            @Suppress("DEPRECATION")
            val file = PdfExporter.getDownloadFile(filename)
            if (file.exists()) {
                uri = FileProvider.getUriForFile(cacheDataSource.context, "com.soldevex.jp.provider", file)
            }
        }
    } catch (ignore: Exception) {
        logException(ignore)
    }

    if (uri != null) {
        return ApiResult.SuccessResult(ReceiptUriResult(false, uri))
    }

    val receipt = remoteDataSource.remoteRequestHandler.doJpApiCall(
        "DownloadBookingReceipt",
    ) { remoteDataSource.downloadBookingReceiptPdfSuspend(bookingId) }

    return when (receipt) {
        is ApiResult.SuccessResult -> {
            try {
                val body = receipt.value
                val savedUri = cacheDataSource.savePdf(body, filename)

                // If savePdf returns null, the !! throws. That exception is caught below and
                // returned as an ErrorResult.
                ApiResult.SuccessResult(ReceiptUriResult(true, savedUri!!))
            } catch (e: Exception) {
                ApiResult.ErrorResult(e)
            }
        }
        is ApiResult.ErrorResult -> {
            // Network errors are returned without logging. Any other error is logged first, and
            // both are returned unchanged.
            if (receipt.error !is NetworkException) {
                logException(receipt.error)
            }
            receipt
        }
    }
}
