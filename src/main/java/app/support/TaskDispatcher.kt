/*
 * Bundles unrelated callbacks in one class, where kind selects the branch in apply and onCompleted
 * and the other methods ignore it. The main paths parse a serialized AES-GCM-SIV key into a key
 * object with validation, issue a Graph request for cloudbridge settings, and apply a transfer
 * curve on doubles that keeps the sign. Camera and transition callbacks forward to their targets.
 * The companion holds string and map helpers.
 */
package app.support

import android.hardware.camera2.TotalCaptureResult
import androidx.recyclerview.widget.RecyclerView
import app.camera.CapturePipeline
import app.color.TransferFunction
import app.core.Handle
import app.crypto.ByteSequence
import app.crypto.Key
import app.payments.net.KeyBytes
import app.crypto.KeyParser
import app.crypto.ProtoKeySerialization
import app.crypto.aead.AesGcmSivKey
import app.crypto.aead.AesGcmSivParameters
import app.crypto.aead.AesGcmSivVariants
import app.crypto.proto.AesGcmSivKeyProto
import app.encoding.EncoderConfig
import app.events.Event
import app.events.EventSource
import app.flow.Stream
import app.flow.Streams
import app.logging.AppLog
import app.paging.IndexedSource
import app.sdk.HttpMethod
import app.sdk.LoggingBehavior
import app.sdk.cloudbridge.CloudBridgeSettings
import app.sdk.cloudbridge.SettingsCallback
import app.sdk.internal.FeatureCheck
import app.sdk.internal.Logger
import app.transition.Transition
import app.transport.Transformer
import app.util.ErrorFormat
import app.util.Mapping
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import org.json.JSONException

class TaskDispatcher(@JvmField val kind: Int) : FeatureCheck.Callback, OnCompleteListener<Void>,
    KeyParser.ParseFunction, Transformer, Transition.ListenerNotifier, TransferFunction,
    EventSource.Listener, Mapping, CapturePipeline.ResultListener.Checker {

    /**
     * The handle is not stored, and this constructor only selects kind 5.
     */
    constructor(handle: Handle) : this(5)

    override fun dispatchTransitionEnd(listener: Transition.Listener, transition: Transition, isReverse: Boolean) {
        listener.onTransitionEnd(transition, isReverse)
    }

    override fun apply(input: Any?): Any? {
        // Kind 9 forwards a Crashlytics report. Every other kind reads input as a list and answers
        // whether it holds true, so [false, true] gives true and an empty list gives false.
        return when (kind) {
            9 -> DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport)
            else -> (input as List<*>).contains(true)
        }
    }

    override fun check(result: TotalCaptureResult): Boolean {
        return CapturePipeline.checkResult(result, true)
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: ProtoKeySerialization): Key {
        // A wrong type URL throws IllegalArgumentException, which is not a
        // GeneralSecurityException, so a caller that catches only the declared type will not catch
        // it.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
        try {
            val keyProto = AesGcmSivKeyProto.parseFrom(
                serialization.value,
                com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.a(),
            )
            if (keyProto.version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val size = keyProto.keyValue.size()
            // Only 16-byte or 32-byte key material passes, so a 24-byte key throws with "Invalid
            // key size 24".
            if (size != 16 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size),
                )
            }
            // The serialization's output prefix type decides the variant, and the size checked
            // above becomes the key size in the parameters.
            val variant = AesGcmSivVariants.fromOutputPrefix(serialization.outputPrefixType)
            val parameters = AesGcmSivParameters(size, variant)
            val builder = AesGcmSivKey.Builder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val bytes = keyProto.keyValue.toByteArray()
            // The raw key bytes go in as a ByteSequence wrapped in KeyBytes, and the id
            // requirement comes from the serialization.
            builder.keyBytes = KeyBytes(ByteSequence.copyFrom(bytes))
            builder.idRequirement = serialization.idRequirement
            return builder.build()
        } catch (e: InvalidProtocolBufferException) {
            // A malformed proto surfaces as GeneralSecurityException without the original
            // exception as its cause.
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    override fun onReceived(event: Event) {
    }

    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            2 -> {
                if (enabled) {
                    // Kind 2 changes this SDK flag only when enabled.
                    com.facebook.FacebookSdk.n = true
                } else {
                    com.facebook.FacebookSdk.a
                }
            }
            else -> {
                if (enabled) {
                    // Every kind other than 2 fetches cloudbridge settings, and only when enabled,
                    // with SettingsCallback(0) passed to the request.
                    val tag = CloudBridgeSettings.tag
                    try {
                        val request = com.facebook.GraphRequest(
                            null,
                            com.facebook.FacebookSdk.b() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            SettingsCallback(0),
                        )
                        // The request is logged under APP_EVENTS before request.d() is called.
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request,
                        )
                        request.d()
                    } catch (e: JSONException) {
                        // A JSONException is logged with its stack trace instead of being thrown.
                        Logger.log(
                            LoggingBehavior.APP_EVENTS,
                            tag,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            ErrorFormat.stackTraceOf(e),
                        )
                    }
                }
            }
        }
    }

    // Sign-preserving transfer curve: linear segment below the threshold, power curve above it
    override fun transfer(value: Double): Double {
        // Works on the magnitude and restores the sign with copySign. For example, 0.5 maps to
        // (0.9478672985781991 × 0.5 + 0.05213270142180095)^2.4 ≈ 0.214, and -0.02 falls below
        // 0.04045 and maps to -0.02 × 0.07739938080495357 ≈ -0.00155.
        val magnitude = if (value < 0.0) -value else value
        return Math.copySign(
            if (magnitude >= 0.04045) {
                Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            } else {
                magnitude * 0.07739938080495357
            },
            value,
        )
    }

    override fun onComplete(task: Task<Void>) {
        AppLog.debug("FeatureFlagManager", "setDefaultsAsync. success: " + task.o())
    }

    companion object {
        @JvmStatic
        fun appendViewText(view: RecyclerView, sb: StringBuilder): String {
            // Appends to the caller's builder and returns its whole content.
            sb.append(view.D())
            return sb.toString()
        }

        /**
         * Nulls appear as "null", so ("a", null, "b", "c") gives "anullbc".
         */
        @JvmStatic
        fun concat4(prefix: String?, namePart: String?, domain: String?, port: String?): String = "$prefix$namePart$domain$port"

        /**
         * Appends items through its toString between prefix and suffix, so ("<", ">", [1, 2])
         * gives "<[1, 2]>", and a null list appends "null".
         */
        @JvmStatic
        fun joinWithList(prefix: String, suffix: String?, items: List<*>?): String =
            StringBuilder(prefix).append(items).append(suffix).toString()

        /**
         * Returns a new mutable map with one entry, and either the key or the value may be null.
         */
        @JvmStatic
        fun newClassMap(type: Class<*>?, entry: EncoderConfig.Entry?): HashMap<Class<*>?, EncoderConfig.Entry?> =
            hashMapOf(type to entry)

        @JvmStatic
        fun wrapWithIndex(source: IndexedSource, index: Int): Stream = Streams.of(IndexedSource.Item(source, index))

        @JvmStatic
        fun putPair(index: Int, paint: HashMap<String, Int>, stroke: String, strokeVal: Int, fill: String) {
            // The stroke key gets index and the fill key gets strokeVal; if stroke equals fill,
            // the second put wins and the key holds strokeVal.
            paint.put(stroke, index)
            paint.put(fill, strokeVal)
        }

        @JvmStatic
        fun unmodifiableCopy(paint: HashMap<Any?, Any?>) {
            Collections.unmodifiableMap(HashMap(paint))
        }
    }
}
