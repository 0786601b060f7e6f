// Cases of the R8-merged ConnectionTask that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.car.app.F_2
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.lifecycle.J_2
import androidx.room.v_2
import app.activityresult.BaseCheckoutActivity2
import app.analytics4.Ampli
import app.analytics4.DriveUpDurationEvents
import app.booking.ui.DispatchingCallback
import app.bufferio.BufferedByteSourceImpl
import app.bufferio.BufferedSourceFactory
import app.carservice.DeviceCapabilityHolder
import app.colors.ColorValue
import app.colors.Dimension
import lanrenor.ConversationKitEvent.ConversationKitEventImpl
import app.conversationscreen.AttachmentLauncherSetupContinuation
import app.conversationscreen.MessagingFragment
import kotlinx.coroutines.launch
import app.decode.ExifInputStream
import app.decode.ImageDecodeInfo
import app.decode.ImageDecodeMode
import app.decode.ImageDensitySource
import app.decode.ImageRequestSource
import app.decode.ImageRequestSource.ImageSourceHolder
import app.decode.ImageResult
import app.decode.PaintHolder
import app.decode.SupportedMimeTypes
import app.exif.ExifReader
import app.graphics.ColorSpaceOptions
import app.image.ImageLoaderImpl
import app.imagesize.ImageInfo
import app.imagesize.ImageSize
import app.imageutil.ConfigChecks
import app.imageutil.ImageDefaults
import app.listing.ListingViewModel
import app.math.MathRounding
import app.reservations.ReservationEvents.ReservationEvent
import app.runtime.TransitionUiModel
import app.searchparking.ui.SearchMapCameraListener
import app.searchparking.ui3.SearchParkingFragment
import app.snapshot.BroadcastHolder
import app.theme.ColorFactory
import app.theme.RippleSettings
import app.theme.ThemeKeys
import app.theme.ThemeScope
import app.theme.ThemeState
import app.theme.TransitionKeys
import app.uinode.CompositionLocals
import app.uinode.SheetProvider
import app.uinode.SheetRefresher
import app.util.IoUtils
import checkout.ui.viewmodel.DurationSelectorViewModel
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerArgs
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModelCvcHelperKt
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.uicore.elements.AddressTextFieldController
import com.stripe.android.uicore.elements.AddressTextFieldUIKt
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.PaymentAuthWebViewClient
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref.ObjectRef

            0 -> {
                val conn = target as Breakpoint
                try {
                    conn.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    // A failed ping write closes the connection with PROTOCOL_ERROR as both error
                    // codes and the IOException as cause. The case still returns Unit instead of
                    // rethrowing.
                    conn.close(ButtonMapper.PROTOCOL_ERROR, ButtonMapper.PROTOCOL_ERROR, e)
                }
                return Unit
            }

            1 -> {
                (target as BaseCheckoutActivity2).setupUi()
                return Unit
            }

            2 -> {
                return (target as ImageLoaderImpl).lazyCache.value
            }

            3 -> {
                return (target as SearchMapCameraListener).current
            }

            4 -> {
                // Decodes the image in up to three reads of one buffered source: a bounds-only
                // pass, an optional EXIF pass, and the real decode. The first two read through
                // peek() views of it, and only the final decode reads bufferedSource itself.
                val options = BitmapFactory.Options()
                val request = target as ImageRequestSource
                val data = request.source
                val source = ImageSourceHolder(data.source())
                val bufferedSource = BufferedSourceFactory.buffer(source)

                // First pass only reads the bounds and the mime type
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(BufferedByteSourceImpl.StreamAdapter(bufferedSource.peek()), null, options)
                // BitmapFactory reports bad input by returning null rather than throwing, so any
                // read failure recorded by the holder is checked and rethrown after each pass.
                // This keeps an I/O error from being mistaken for undecodable image data.
                source.exception?.let { throw it }

                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only for mime types listed in
                // SupportedMimeTypes.mimeTypes, and a null mime type from the bounds pass means no
                // EXIF read. IGNORE never reads it and RESPECT_ALL always does.
                val readExif = when (request.exifPolicy) {
                    ImageDecodeMode.RESPECT_PERFORMANCE -> mimeType != null && mimeType in SupportedMimeTypes.mimeTypes
                    ImageDecodeMode.IGNORE -> false
                    ImageDecodeMode.RESPECT_ALL -> true
                }
                val decodeInfo = if (readExif) {
                    val exif = ExifReader(ExifInputStream(BufferedByteSourceImpl.StreamAdapter(bufferedSource.peek())))
                    val exifOrientation = exif.attributeInt(1, "Orientation")
                    // Orientation values 2, 4, 5 and 7 count as mirrored. The rotation below maps
                    // 3 and 4 to 180, 5 and 8 to 270, 6 and 7 to 90, and anything else to 0, so a
                    // value of 7 gives a mirrored image turned 90 degrees.
                    val isFlipped = exifOrientation == 2 || exifOrientation == 7 ||
                        exifOrientation == 4 || exifOrientation == 5
                    val rotation = when (exif.attributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ImageDecodeInfo(rotation, isFlipped)
                } else ImageDecodeInfo.NONE
                source.exception?.let { throw it }

                options.inMutable = false

                val decodeSettings = request.options
                // The preferred colour space is only applied on API 26 and later; on older devices
                // a requested colour space has no effect.
                if (Build.VERSION.SDK_INT >= 26) {
                    decodeSettings.colorSpace?.let { ColorSpaceOptions.setPreferredColorSpace(options, it) }
                }

                options.inPremultiplied = decodeSettings.premultipliedAlpha
                val orientation = decodeInfo.rotationDegrees
                var bitmapConfig: Bitmap.Config? = decodeSettings.config
                val flip = decodeInfo.isFlipped
                // The rotate or flip step at the end draws the decoded bitmap through a Canvas
                // into a new bitmap of the same config. So when a transform is needed, an unset or
                // hardware config is replaced by ARGB_8888.
                if ((flip || orientation > 0) && (bitmapConfig == null || ConfigChecks.isHardware(bitmapConfig))) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is only substituted for JPEG, which carries no alpha, and only when the
                // choice so far is ARGB_8888. A PNG, for example, keeps ARGB_8888 even with
                // allowRgb565 set.
                if (decodeSettings.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass. A source whose own config is RGBA_F16
                // keeps F16 on API 26+ unless a hardware bitmap was requested, and this overrides
                // whatever config was chosen above.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    bitmapConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else bitmapConfig

                val densitySource = data.metadata()
                val context = decodeSettings.context
                // A source that reports its own density, combined with an ORIGINAL size request,
                // decodes at full resolution and lets BitmapFactory scale from that density to the
                // display's densityDpi. Every other request goes through the sample-and-scale
                // sizing below.
                if (densitySource is ImageDensitySource &&
                    decodeSettings.size == ImageSize.ORIGINAL
                ) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = densitySource.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = options.outWidth
                    // When the bounds pass produced no usable width or height, decoding falls back
                    // to no subsampling and no scaling, via the two else branches below.
                    if (srcWidth > 0) {
                        val srcHeight = options.outHeight
                        if (srcHeight > 0) {
                            // Width and height are swapped for 90 and 270 degrees, so the request
                            // is compared against the image as it will look after rotation.
                            val imgWidth = if (orientation == 90 || orientation == 270) srcHeight else srcWidth
                            val imgHeight = if (orientation == 90 || orientation == 270) srcWidth else srcHeight
                            val size = decodeSettings.size
                            val precision = decodeSettings.scale
                            val reqWidth = if (size == ImageSize.ORIGINAL) imgWidth else ImageDefaults.toPx(size.width, precision)
                            val reqHeight = if (size == ImageSize.ORIGINAL) imgHeight else ImageDefaults.toPx(size.height, precision)
                            // Each sample size is the largest power of two not above the integer
                            // source-to-request ratio. FILL keeps the smaller one and FIT the
                            // larger one. Example: a 4000x3000 source rotated 90 becomes
                            // 3000x4000; for a 1000x1000 FILL request the ratios 3 and 4 give 2
                            // and 4, so inSampleSize is 2.
                            val widthSampleSize = Integer.highestOneBit(imgWidth / reqWidth)
                            val heightSampleSize = Integer.highestOneBit(imgHeight / reqHeight)
                            val sampleSize = when (precision) {
                                ImageInfo.FILL -> Math.min(widthSampleSize, heightSampleSize)
                                ImageInfo.FIT -> Math.max(widthSampleSize, heightSampleSize)
                            }
                            // A request larger than the image gives a ratio of 0, and
                            // highestOneBit of 0 is 0, so the sample size is raised to 1 here.
                            val minSampleSize = if (sampleSize >= 1) sampleSize else 1
                            options.inSampleSize = minSampleSize
                            // The scale ratios compare the request with the subsampled size.
                            // Continuing the example, 1000/1500 = 0.667 and 1000/2000 = 0.5; FILL
                            // takes 0.667, so the 1500x2000 subsampled image ends up 1000x1333.
                            val widthScaleRatio = reqWidth / (imgWidth / minSampleSize.toDouble())
                            val heightScaleRatio = reqHeight / (imgHeight / minSampleSize.toDouble())
                            val idealScaleRatio = when (precision) {
                                ImageInfo.FILL -> Math.max(widthScaleRatio, heightScaleRatio)
                                ImageInfo.FIT -> Math.min(widthScaleRatio, heightScaleRatio)
                            }
                            // With allowInexactSize set, upscaling is skipped by capping the ratio
                            // at 1.0. A ratio of exactly 1.0 turns density scaling off entirely.
                            val scaleMax = if (decodeSettings.allowInexactSize && idealScaleRatio > 1.0) 1.0 else idealScaleRatio
                            val equal = scaleMax == 1.0
                            options.inScaled = !equal
                            if (!equal) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so the
                                // ratio is encoded with Integer.MAX_VALUE on one side for the most
                                // precision. A 2.0 upscale sets inDensity to 1073741824; the 0.667
                                // downscale above sets inTargetDensity to 1431655765.
                                if (scaleMax > 1.0) {
                                    options.inDensity = MathRounding.roundToInt(Integer.MAX_VALUE / scaleMax)
                                    options.inTargetDensity = Integer.MAX_VALUE
                                } else {
                                    options.inDensity = Integer.MAX_VALUE
                                    options.inTargetDensity = MathRounding.roundToInt(Integer.MAX_VALUE * scaleMax)
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // The final decode reads the buffered source itself, and use closes it afterwards
                // even if decoding throws.
                val decodedBitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(BufferedByteSourceImpl.StreamAdapter(it), null, options)
                }
                source.exception?.let { throw it }
                // A null bitmap after a read with no recorded error means the bytes were not a
                // decodable image. This check turns that into an IllegalStateException with the
                // given message.
                checkNotNull(decodedBitmap) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }

                // The bitmap is tagged with the display density, so drawing it on this display
                // applies no further density scaling.
                decodedBitmap.density = context.resources.displayMetrics.densityDpi

                // The flip is applied about the bitmap centre before the rotation; mapRect then
                // finds where the transformed bounds land, and a translation moves them back to
                // the origin. Example: a 200x100 bitmap rotated 90 about (100, 50) maps to x
                // 50..150, y -50..150, so it is shifted by (-50, 50) into a new 100x200 bitmap.
                val finalBitmap = if (flip || orientation > 0) {
                    val matrix = Matrix()
                    val xPivot = decodedBitmap.width / 2.0f
                    val yPivot = decodedBitmap.height / 2.0f
                    if (flip) matrix.postScale(-1f, 1f, xPivot, yPivot)
                    if (orientation > 0) matrix.postRotate(orientation.toFloat(), xPivot, yPivot)
                    val mappedBounds = RectF(0f, 0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat())
                    matrix.mapRect(mappedBounds)
                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }
                    val matrixBitmap = if (orientation == 90 || orientation == 270) {
                        Bitmap.createBitmap(decodedBitmap.height, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(decodedBitmap.width, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(matrixBitmap)
                    canvas.drawBitmap(decodedBitmap, matrix, PaintHolder.paint)
                    // The decoded bitmap is recycled once it has been drawn, so only matrixBitmap
                    // may be used after this point.
                    decodedBitmap.recycle()
                    matrixBitmap
                } else decodedBitmap

                val drawable = BitmapDrawable(context.resources, finalBitmap)
                // isSampled is true whenever subsampling or density scaling was requested. That
                // includes every decode that took the source-density path, since that path always
                // sets inScaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return ImageResult(drawable, isSampled)
            }

            5 -> {
                val listingViewModel = target as ListingViewModel
                listingViewModel.action.perform()
                return true
            }

            6 -> {
                val messagingFragment = target as MessagingFragment
                (J_2.a(messagingFragment)).launch(block = AttachmentLauncherSetupContinuation(messagingFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }

            7 -> {
                val sheetProvider = target as TextAnnotatedStringNode
                // Semantics, measurement and drawing are all invalidated after the field is reset,
                // so each of those passes runs again. The case reports true.
                sheetProvider.b0 = null
                SheetProvider.requireNode(sheetProvider).invalidateSemantics()
                SheetProvider.requireNode(sheetProvider).invalidateMeasurement()
                SheetRefresher.invalidateDraw(sheetProvider)
                return true
            }

            8 -> {
                (target as MonthlyIntroFragment).requireActivity().finish()
                return Unit
            }

            9 -> {
                val config = target as ObjectRef
                // Closes whatever the shared reference holds at the moment this runs; a value that
                // is not Closeable fails the cast.
                IoUtils.closeQuietly(config.a as Closeable)
                return Unit
            }

            10 -> {
                val themeScope = target as ThemeScope
                // Ripple alpha comes from the local ripple settings when they exist and set
                // rippleAlpha. Otherwise a light theme picks by the content colour's luminance:
                // above 0.5 (for example white at 1.0) gives highContrastAlpha, anything else
                // lowContrastAlpha. Any dark theme gets darkAlpha.
                val localUserInterfaceStyle = CompositionLocals.get(themeScope, ColorFactory.localRippleSettings) as RippleSettings?
                if (localUserInterfaceStyle != null) {
                    val updateState = localUserInterfaceStyle.rippleAlpha
                    if (updateState != null) return updateState
                }
                val algorithm = (CompositionLocals.get(themeScope, TransitionKeys.localContentColor) as Dimension).value
                return if ((CompositionLocals.get(themeScope, ThemeKeys.localTheme) as ThemeState).isLight()) {
                    if (ColorValue.luminance(algorithm) > 0.5) ColorFactory.highContrastAlpha else ColorFactory.lowContrastAlpha
                } else ColorFactory.darkAlpha
            }

            12 -> {
                val event = target as ReservationEvent
                val reservationTab = event.tab
                val isTabOpening = event.label
                return ConversationKitEventImpl(reservationTab, isTabOpening)
            }

            13 -> {
                (target as DispatchingCallback).invoke(null)
                return Unit
            }

            14 -> {
                val command = target as Runnable
                return v_2.d(command)
            }

            15 -> {
                val viewModel = target as DurationSelectorViewModel
                // Only records a duration event through the view model's Ampli instance; no view
                // model state changes.
                Ampli.track(viewModel.ampli, DriveUpDurationEvents(1))
                return Unit
            }

            16 -> {
                // Cases 16 to 25 each cast target to the expected type and return whatever the
                // named static helper returns for it; a target of the wrong type throws
                // ClassCastException.
                val args = target as PassiveChallengeWarmerArgs
                return PassiveChallengeWarmerViewModel.g0(args)
            }

            17 -> {
                val activity = target as CustomerSheetActivity
                return CustomerSheetActivity.P(activity)
            }

            18 -> {
                val listener = target as Function1<*, *>
                return CustomerSheetScreenKt.m(listener)
            }

            19 -> {
                val payload = target as String
                return GooglePayLauncherViewModel.Factory.a(payload)
            }

            20 -> {
                val screen = target as LinkScreen
                return LinkScreen.a(screen)
            }

            21 -> {
                val interactor = target as TransitionUiModel
                return LinkOptionalInlineSignupKt.i(interactor)
            }

            22 -> {
                val viewModel = target as PaymentSheetViewModel
                return PaymentSheetViewModelCvcHelperKt.a(viewModel)
            }

            23 -> {
                val fragment = target as ChallengeFragment
                return ChallengeFragment.G(fragment)
            }

            24 -> {
                val controller = target as AddressTextFieldController
                return AddressTextFieldUIKt.a(controller)
            }

            25 -> {
                val client = target as PaymentAuthWebViewClient
                return PaymentAuthWebViewActivity.S(client)
            }

            27 -> {
                // Delivers pending invalidations to every scope map's onChanged, then repeats for
                // as long as drainChanges() returns true. The notifying flag is set and cleared
                // under the lock; because synchronized is re-entrant, a nested call on the same
                // thread sees the flag and skips the delivery pass instead of walking the maps
                // again.
                val broadcastHolder = target as BroadcastHolder
                do {
                    synchronized(broadcastHolder.lock) {
                        if (!broadcastHolder.notifying) {
                            broadcastHolder.notifying = true
                            try {
                                val scopeMaps = broadcastHolder.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as BroadcastHolder.ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Each metadata long packs eight one-byte slot markers, and
                                    // groups 0 through lastIndex (size minus 2) are walked. The
                                    // element index is group * 8 + offset, so group 3, offset 5 is
                                    // element 29.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Skips groups of eight slots that hold no element
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // count is 8 for every group before lastIndex and 7
                                                // for lastIndex itself. Until then group - lastIndex
                                                // is negative, so its inverse shifted right by 31 is
                                                // 0; at equality the inverse is -1, and the shift
                                                // gives 1.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (offset in 0 until count) {
                                                    // A metadata byte below 0x80 marks an occupied slot
                                                    if ((slot and 0xFFL) < 0x80L) {
                                                        val elementIndex = (group shl 3) + offset
                                                        scopeMap.onChanged.invoke(elements[elementIndex])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // Only the last group has a count of 7, so the walk
                                                // ends after that group's slots have been read.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each map's invalidated set is cleared after its elements are
                                    // delivered, so a later pass does not report them again unless
                                    // they are added anew.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally, so an exception thrown from onChanged does not
                                // leave the holder skipping every later delivery pass.
                                broadcastHolder.notifying = false
                            }
                        }
                    }
                } while (broadcastHolder.drainChanges())
                return Unit
            }

            28 -> {
                val holder = target as DeviceCapabilityHolder
                val carScreenManager = holder.carContext.b(F_2::class.java)
                (carScreenManager as F_2).d()
                return Unit
            }

            else -> {
                (target as SearchParkingFragment).render(null, null, null)
                (target as SearchParkingFragment).controller().reload()
                // Reached for every case number not matched above, and assumes a
                // SearchParkingFragment target: it renders with all three arguments null, then
                // reloads the controller.
                return Unit
            }
