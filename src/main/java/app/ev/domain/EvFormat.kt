/*
 * Names a connector's physical format, socket or cable, which serialized data spells in lowercase.
 * As a Parcelable it writes only its constant name, and CREATOR reads that name back with valueOf.
 * Renaming a constant therefore breaks reading parcels that were written under the old name.
 */
package app.ev.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The format of the connector
 */
@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.EvFormat")
public enum class EvFormat : Parcelable {

    @SerialName("socket") SOCKET,

    @SerialName("cable") CABLE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(pc: Parcel, flags: Int): Unit = pc.writeString(name)

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EvFormat> = object : Parcelable.Creator<EvFormat> {
            override fun createFromParcel(pc: Parcel): EvFormat =
                valueOf(pc.readString()!!)

            override fun newArray(size: Int): Array<EvFormat?> =
                arrayOfNulls(size)
        }
    }
}
