package app.activityresult

import com.soldevex.jp.R

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import app.booking.detail.ViewCallbackHandler
import app.booking3.isStartStopActive
import app.checkout3.StartStopCheckoutViewModel
import app.belvera.CrashShield
import app.dialog2.showDialogOnce
import app.payment.selection.SessionCompleteConfirmationDialog
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import appevents.AppEvent
import bookings.session.ActiveStartStopSession
import bookings.session.currentDuration
import camera.CaptureSessionCallbacks
import com.journeyapps.barcodescanner.CaptureManager
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import decoding.MetadataKey
import eventprocessing.CustomEventSender
import eventprocessing.RemoteEventService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType
import scanner.BarcodeScanResult
import timer.TimerStepListener

/** Runnable that picks one of several tasks by [mode], using [value] and [aux] as its captured values. */
class ActionRunnable(
    @JvmField val mode: Int,
    @JvmField val value: Any?,
    @JvmField val aux: Any?
) : Runnable {

  override fun run() {
    when (mode) {
      0 -> (value as ActiveStartStopSession).let { session ->
        val activity = aux as StartStopCheckoutActivity
        if (session.booking.isStartStopActive()) {
          activity.binding.run {
            timerCircle.run {
              // A running set is cancelled before it is replaced, so two animations never drive
              // the same circle.
              if (animatorSet?.isRunning == true) {
                animatorSet?.cancel()
              }
              animatorSet = AnimatorSet()
              // Each tick animates one half of the circle; after the fourth tick the cycle starts again
              when (tick) {
                0 -> {
                  // Tick 0 resets both angles to 0, so each cycle starts from an empty circle;
                  // ticks 0 and 1 cover 0 to 180 degrees, and ticks 2 and 3 cover 180 to 360.
                  endAngle = 0.0f
                  startAngle = 0.0f
                  val animatorFirstHalf = createAnimator(0f, 180f, TimerStepListener(10, this))
                  animatorSet?.play(animatorFirstHalf)
                  tick++
                }

                1 -> {
                  endAngle = 180.0f
                  startAngle = 0.0f
                  val animatorFirstHalf = createAnimator(0f, 180f, ViewCallbackHandler(1, this))
                  animatorSet?.play(animatorFirstHalf)
                  tick++
                }

                2 -> {
                  endAngle = 180.0f
                  startAngle = 180.0f
                  val animatorSecondHalf =
                    createAnimator(180f, 360f, app.fragment.base.CallbackAdapter(13, this))
                  animatorSet?.play(animatorSecondHalf)
                  tick++
                }

                3 -> {
                  endAngle = 360.0f
                  startAngle = 180.0f
                  val animatorSecondHalf =
                    createAnimator(180f, 360f, com.stripe.android.uicore.elements.M_2(8, this))
                  animatorSet?.play(animatorSecondHalf)
                  tick = 0
                }
              }
              animatorSet?.start()
            }

            val booking = session.booking
            labelTwo.text = booking.localStartDate?.let {
              // Elapsed time runs from the booking's local start to now in the listing's timezone;
              // with no start date the label is set to null.
              val fromDateFields =
                Period(
                    it,
                    DateTime().f0(DateTimeZone.forID(booking.listing.timezone)),
                    PeriodType.b().n()
                )
              val elapsed = (activity.viewModel as StartStopCheckoutViewModel).timerFormatter.print(fromDateFields)
              ResourceSpannableBuilder(activity, elapsed).apply {
                applyTypefaceWithDefaults(R.font.proxima_nova_bold)
                applyForegroundColor(R.color.jpGreen)
                // The whole text is first made green, then only the ":" separators are turned
                // grey.
                applyForegroundColor(R.color.jpGrey400, ":")
              }
            }

            with(activity.viewModel as StartStopCheckoutViewModel) {
              // The tariff is recalculated on every tick from the session's current duration.
              recalculateTariff(session.currentDuration(), false)
              activity.updateVehicleCell(vehicleCell, this)
            }
          }
        } else {
          // Once the session is no longer active, the timer is cancelled and cleared so it cannot
          // tick again.
          activity.countdownTimer?.timer?.cancel()
          activity.countdownTimer = null
          val booking = session.booking
          // show fragment
          activity.showDialogOnce(
              SessionCompleteConfirmationDialog.newInstance(booking).apply {
                dismissListener = LocationOrDialogHandler(activity, booking)
              },
              "start_stop_session_complete_confirmation_dialog_fragment"
          )
        }
      }

      1 -> {
        val appId = value as String
        val event = aux as AppEvent
        // Both layers are checked with CrashShield; a throwable is handed to the shield for the
        // class that raised it, so nothing escapes this runnable.
        if (!CrashShield.isShielded(CustomEventSender::class.java)) {
          try {
            val appEvents = listOf(event)
            if (!CrashShield.isShielded(RemoteEventService::class.java)) {
              try {
                RemoteEventService.sendEvents(RemoteEventService.EventType.CUSTOM_APP_EVENTS, appId, appEvents)
              } catch (e: Throwable) {
                CrashShield.handleThrowable(RemoteEventService::class.java, e)
              }
            }
          } catch (e: Throwable) {
            CrashShield.handleThrowable(CustomEventSender::class.java, e)
          }
        }
      }

      2 -> {
        val manager = (value as CaptureManager.a).`this$0`
        val scanResult = aux as BarcodeScanResult
        val captureActivity = manager.a
        var filePath: String? = null
        // The image is only saved when manager.d is set; otherwise filePath stays null and no
        // image path extra is added.
        if (manager.d) {
          val sourceData = scanResult.sourceData
          val imageData = sourceData.imageData
          val image = YuvImage(imageData.bytes, sourceData.imageFormat, imageData.width, imageData.height, null)
          val dataOutputStream = ByteArrayOutputStream()
          // YUV is compressed to JPEG at quality 90, then decoded at half size; for example,
          // 1280x720 becomes 640x360.
          image.compressToJpeg(Rect(0, 0, imageData.width, imageData.height), 90, dataOutputStream)
          val bytes = dataOutputStream.toByteArray()
          val options = BitmapFactory.Options()
          options.inSampleSize = 2
          var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
          // The bitmap is rotated by the reported rotation, so the saved image matches it; a
          // rotation of 0 keeps the decoded bitmap.
          if (sourceData.rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(sourceData.rotation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
          }
          // A write failure is only logged; the scan result is still returned, just without an
          // image path.
          try {
            val temp =
              File.createTempFile("barcodeimage", ".jpg", captureActivity.cacheDir)
            val fos = FileOutputStream(temp)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            filePath = temp.absolutePath
          } catch (ioe: IOException) {
            Log.w("b", "Unable to create temporary file and store bitmap! $ioe")
          }
        }

        val rawResult = scanResult.result
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)

        intent.putExtra("SCAN_RESULT", rawResult.text)
        intent.putExtra("SCAN_RESULT_FORMAT", rawResult.format.toString())
        val rawBytes = rawResult.rawBytes
        // The bytes extra is left out when rawBytes is null or empty.
        if (rawBytes != null && rawBytes.isNotEmpty()) {
          intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }

        rawResult.metadata?.run {
          if (containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", get(MetadataKey.UPC_EAN_EXTENSION).toString())
          }
          (get(MetadataKey.ORIENTATION) as Number?)?.let {
            intent.putExtra("SCAN_RESULT_ORIENTATION", it.toInt())
          }
          (get(MetadataKey.ERROR_CORRECTION_LEVEL) as String?)?.let {
            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", it)
          }
          @Suppress("UNCHECKED_CAST")
          (get(MetadataKey.BYTE_SEGMENTS) as Iterable<ByteArray>?)?.run {
            // Each segment gets its own extra named by index, such as SCAN_RESULT_BYTE_SEGMENTS_0
            // and SCAN_RESULT_BYTE_SEGMENTS_1.
            for (i in this.withIndex()) {
              intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i.index, i.value)
            }
          }
        }

        filePath?.run { intent.putExtra("SCAN_RESULT_IMAGE_PATH", this) }
        // The result is set before manager.a() is called.
        captureActivity.setResult(Activity.RESULT_OK, intent)
        manager.a()
      }

      else -> (value as CaptureSessionCallbacks.Forwarder).callback.onReady(aux as CameraCaptureSession)
    }
  }
}
