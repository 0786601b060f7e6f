// Cases of the R8-merged CompositeHelper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import androidx.camera.core.impl.SurfaceCombination
import app.bytes.ByteArrays
import app.events.EventSource
import app.flags.DebugFlags
import app.keyformat.HmacKeyProto
import app.keys.KeyResult
import app.logging.AppLog
import app.mac.KeyHolder
import app.mac.KeyParameters
import app.mac.KeyProtoConverter
import app.message.ProtoMessage
import app.payments.net.KeyBytes
import app.requests.ComponentBuilder
import app.requests.ComponentRequest
import app.runtime.ComposerImpl
import app.serialization.KeyReader
import app.serialization.KeySerialization
import app.tasks.Task
import app.transport.PayloadTransformer
import app.versions.VersionSource
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a6_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.protobuf.CodedOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
    VersionSource,
    Task.CancelListener,
    PayloadTransformer,
    KeyReader.ParseFunction,
    EventSource.Listener,
    ComponentBuilder {
    /**
     * Only kind 1 logs the cancellation; every other kind ignores it.
     */
    override fun onAutoCompleteCancelled() {
        when (kind) {
            1 -> AppLog.log("GooglePlacesApi", "autoComplete cancelled")
        }
    }

    private fun noOp() {}

    /**
     * Serializes a ProtoMessage into an array sized by getSerializedSize; any other input type
     * fails with ClassCastException.
     */
    override fun apply(input: Any): Any {
        val proto = input as ProtoMessage
        try {
            val size = proto.getSerializedSize(
                null
            )
            val result = ByteArray(size)
            val output =
                CodedOutputStream.a_2(
                    result,
                    size
                )
            proto.writeTo(output)
            if (output.D() != 0) throw IllegalStateException("Did not write as much data as expected.")
            return result
        } catch (e: IOException) {
            // IOException is rethrown unchecked, so callers of apply only ever see
            // RuntimeException.
            throw RuntimeException(proto.serializingExceptionMessage("byte array"), e)
        }
    }

    override fun onEvent(event: String) {
        DebugFlags.value
    }

    /**
     * A null installer package name gives an empty string.
     */
    override fun getInstallerSource(context: Context): String {
        val list = context.packageManager.getInstallerPackageName(context.packageName)
        return if (list != null) FirebaseCommonRegistrar.a(list) else ""
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: KeySerialization): KeyResult {
        // Any key not tagged with TYPE_URL is rejected before its bytes are parsed.
        if (!serialization.typeUrl.equals(TYPE_URL)) {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
            val hmacKey = HmacKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry())
            // Only version 0 keys are accepted; any other version fails with
            // GeneralSecurityException.
            if (hmacKey.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // Each field is first reset, with the variant set to DEFAULT, then overwritten from
            // the proto and the serialization's output prefix type.
            val parametersBuilder = KeyParameters.Builder()
            parametersBuilder.keySize = null
            parametersBuilder.tagSize = null
            parametersBuilder.hashType = null
            parametersBuilder.variant = KeyParameters.Variant.DEFAULT
            // Key size is the byte length of the key value; a 32-byte key gives keySize 32.
            parametersBuilder.keySize = hmacKey.getKeyValue().size()
            parametersBuilder.tagSize = hmacKey.getParams().getTagSize()
            parametersBuilder.hashType =
                KeyProtoConverter.toHashType(
                    hmacKey.getParams().getHash()
                )
            parametersBuilder.variant = KeyProtoConverter.toVariant(serialization.outputPrefixType)
            val parameters = parametersBuilder.build()
            val keyBuilder = KeyHolder.Builder()
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = parameters
            keyBuilder.keyBytes =
                KeyBytes(
                    ByteArrays.copy(
                        hmacKey.getKeyValue().toByteArray()
                    )
                )
            // idRequirement comes from the serialization, not from the proto.
            keyBuilder.idRequirement = serialization.idRequirement
            return keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    override fun buildComponents(request: ComponentRequest): Any {
        return FirebaseSessionsRegistrar.e(request)
    }
        private const val TYPE_URL: String = "type.googleapis.com/google.crypto.tink.HmacKey"

        @JvmStatic
        fun combine(value: Int, first: Int, second: Int): Int = a6_2.b(value) + first + second

        @JvmStatic
        fun addAndCreate(list: ArrayList<SurfaceCombination>, item: SurfaceCombination): SurfaceCombination {
            list.add(item)
            return SurfaceCombination()
        }


        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, number: Int?, suffix: String): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun newStringBuilder(number: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(
            prefix
        ).append(number).append(suffix)

        @JvmStatic
        fun unmatchedBranch(key: Int, composer: ComposerImpl, flag: Boolean): NoWhenBranchMatchedException {
            composer.M(key)
            composer.V(flag)
            return NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun appendAll(
            builder: StringBuilder,
            first: String,
            second: String,
            number: Int,
            last: String,
        ) {
            builder.append(first)
            builder.append(second)
            builder.append(number)
            builder.append(last)
        }
