/*
 * Holds one consent's kind, version and optional HTML body. It can be passed through an Android
 * Parcel and through kotlinx serialization, where the name uses a custom serializer. Identity is
 * the name plus the version: equals and hashCode both ignore the body, so two copies with
 * different text count as the same consent.
 */
package app.booking3

import advertising.ConfigHolder
import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.ConsentTypeSerializer

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.domain.soldevex.Consent")
data class ConsentInfo(
    @Serializable(with = ConsentTypeSerializer::class)
    val name: ConsentName,
    val version: Int,
    val body: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them: name, version, body. A null name in
     * the parcel throws here.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ConsentName>(ConsentName::class.java.classLoader)!!,
        source.readInt(),
        source.readString()
    )

    // Prefixes the first link's href in the body with the web base URL.
    fun fixJpRelativeLinks(soldeVexEnvironmentConfig: ConfigHolder): String? {
        if (body == null) {
            return null
        }
        val matcher =
            Pattern.compile("<a href=\"").matcher(body)
        // Only the first "<a href=\"" is changed. For a body of x<a href="/t">, the host goes in
        // right after the opening quote, before /t, and any later links are left as they are.
        return if (matcher.find()) {
            val host = "https://www.webapp.example"
            body.substring(0, matcher.end()) + host + body.substring(matcher.end(), body.length)
        } else {
            body
        }
    }

    // Two consents are equal when name and version match; the body is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ConsentInfo
        return name == other.name && version == other.version
    }

    override fun hashCode(): Int = 31 * name.hashCode() + version

    override fun toString(): String = "Consent(name=$name, version=$version, body=$body)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(name, 0)
        writeInt(version)
        writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentInfo> = object : Parcelable.Creator<ConsentInfo> {
            override fun createFromParcel(source: Parcel): ConsentInfo = ConsentInfo(source)
            override fun newArray(size: Int): Array<ConsentInfo?> = arrayOfNulls(size)
        }
    }

}
