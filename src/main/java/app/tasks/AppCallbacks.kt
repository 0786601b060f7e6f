/*
 * Gathers several unrelated callback implementations in one class, with static helpers in its
 * companion object. The cryptography methods build an HMAC PRF, refusing it when FIPS
 * compatibility is missing, and turn a serialized XChaCha20Poly1305 key into a Key object,
 * accepting only one type URL and version 0. getDeviceType classifies the device from its system
 * features. The companion holds pure arithmetic, StringBuilder and collection helpers.
 */
package app.tasks

import aead.XChaChaKeys
import aead.XChaChaSerialization
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import android.content.Context
import android.os.Build
import arch.MapFunction
import bytes.ByteArrays
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import components.ComponentFactory
import components.ComponentRequest
import debug.DebugFlags
import deviceinfo.VersionComponent
import hmac.HmacKey
import httplog.HttpLogging
import keyformat.KeyParser
import keyformat.KeySerialization
import keyformat.PrimitiveFactory
import keys.Key
import prf.HmacPrf
import protos.XChaChaKeyProto
import app.payments.net.KeyBytes
import java.security.GeneralSecurityException
import java.util.ArrayList

/**
 * The class has no instance fields, so each method works only from its arguments and static
 * members, and one instance can serve every interface it implements.
 */
class AppCallbacks : MapFunction, DeepLinkListener,
    KeyParser.ParsingFunction, TextInputLayout.e_2,
    PrimitiveFactory.ConstructionFunction, ComponentFactory, VersionComponent.VersionExtractor, HttpLogging.Logger {

    override fun apply(o: Any?): Any? {
        val list = o as List<*>?
        val registry = AdvancedMatching.registry
        return null
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {}

    override fun onMessage(it: String) {
        val level = DebugFlags.level
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: Key): Any {
        val fipsStatus = HmacPrf.fipsCompatibility
        val hmacKey = key as HmacKey
        val prf = HmacPrf(hmacKey)
        // The check runs after HmacPrf is built, so constructor errors surface first. When the
        // module is not compatible, the built prf is discarded and GeneralSecurityException is
        // thrown.
        if (!HmacPrf.fipsCompatibility.isCompatible()) {
            throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
        }
        return prf
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(proto: KeySerialization): Key {
        // The type URL must match exactly. Any other URL reaches the IllegalArgumentException
        // below, not a GeneralSecurityException.
        if (proto.typeUrl == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                val key = XChaChaKeyProto.parseFrom(proto.value, ExtensionRegistryLite.a())
                // Any version other than 0 is rejected.
                if (key.version != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // The serialization's prefix selects the key variant.
                val variant = XChaChaSerialization.variantFor(proto.prefix)
                val keyBytes = key.keyValue.C()
                // The raw key bytes are wrapped with ByteArrays.wrap and KeyBytes and passed to
                // XChaChaKeys.create together with the serialization's id requirement.
                return XChaChaKeys.create(variant, KeyBytes(ByteArrays.wrap(keyBytes)), proto.idRequirement)
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
            }
        }
        throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
    }

    override fun getDeviceType(context: Context): String {
        val sdk = Build.VERSION.SDK_INT
        // The first matching feature wins, in the order tv, watch, auto, embedded, so a device
        // reporting both television and watch gets "tv". embedded is checked only on API 26 (O)
        // and later, and no match yields an empty string.
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            sdk >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    override fun fetchSessionData(request: ComponentRequest): Any {
        return FirebaseSessionsRegistrar.f(request)
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // This uses integer arithmetic, multiplying before dividing and truncating toward
            // zero. For example, (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A large value times
            // multiplier overflows and wraps.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun lengthPlus(base: Int, text: String, extra: Int): Int {
            // For example, base 2, "abc" and extra 4 give 3 + 2 + 4 = 9.
            return text.length + base + extra
        }

        @JvmStatic
        fun addConfigAndStartNext(
            configType: SurfaceConfig.b_2,
            configSize: SurfaceConfig.a_2,
            current: SurfaceCombination,
            combinations: ArrayList<in SurfaceCombination>,
            next: SurfaceCombination
        ): SurfaceCombination {
            // current is not added to combinations here; only next is, and a fresh SurfaceCombination is
            // returned for the caller to fill.
            current.a(SurfaceConfig.a(configType, configSize))
            combinations.add(next)
            return SurfaceCombination()
        }

        @JvmStatic
        fun appendListAndSuffix(suffix: String?, builder: StringBuilder, list: ArrayList<*>?): String {
            // The builder is mutated. The list is appended through its toString, such as "[a, b]",
            // and a null list or suffix appends "null". The result includes anything already in
            // the builder.
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendNumberAndChar(builder: StringBuilder, number: Int, suffix: Char): String {
            // For example, a builder holding "x", number 5 and ')' returns "x5)".
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun joinParts(start: String, number: Int, first: String?, second: String?, end: String?): StringBuilder {
            // The number is appended after second, not in its parameter position: ("a", 3, "b",
            // "c", "d") gives "abc3d". A null string appends "null".
            return StringBuilder(start).append(first).append(second).append(number).append(end)
        }

        @JvmStatic
        fun singleEntryMap(key: String?, value: Map<*, *>?): Map<String?, Map<*, *>?> {
            // This returns a read-only map with one entry; a null key or value is kept as is.
            return mapOf(Pair(key, value))
        }

        @JvmStatic
        fun phoneMetadataEntry(
            prefix: String,
            regionCode: String,
            pattern: String,
            key: String
        ): Pair<String, PhoneNumberFormatter.Metadata> {
            // The key is not stored in the metadata; it only becomes the pair's first element.
            val metadata = PhoneNumberFormatter.Metadata(prefix, regionCode, pattern)
            return Pair(key, metadata)
        }
    }
}
