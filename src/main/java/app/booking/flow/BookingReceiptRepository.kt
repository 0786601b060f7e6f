/*
 * Groups the context, remote source and PDF exporter that retrieveReceiptUri works on.
 * ReceiptUriResult.downloaded is false for a file found on the device and true for a fresh
 * download.
 */
package app.booking.flow

import android.net.Uri
import app.bookings.BookingReceiptRemoteDataSource
import app.di2.InjectingApplication
import app.util3.DispatcherProvider
import bookings.cache.PdfExporter

class BookingReceiptRepository(
    internal val context: InjectingApplication,
    internal val remoteDataSource: BookingReceiptRemoteDataSource,
    internal val cacheDataSource: PdfExporter,
    private val dispatcherProvider: DispatcherProvider
) {

    class ReceiptUriResult(val downloaded: Boolean, val uri: Uri)

}
