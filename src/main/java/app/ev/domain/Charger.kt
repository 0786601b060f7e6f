/*
 * Carries one EV connector's id, standard, optional format and optional maximum power, so it can
 * pass through kotlinx serialization or an Android Parcel. writeToParcel writes the id, then the
 * standard, then a 1/0 presence flag before each nullable field. The private Parcel constructor
 * reads the fields back in exactly that order, and CREATOR uses it to rebuild instances, so the
 * two must change together.
 */
package app.ev.domain

import android.os.Parcel
import android.os.Parcelable
import app.serialization.WeldaLorTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An EV connector with its [standard], [format] and maximum electric power.
 */
@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.WeldaLor")
public data class Charger constructor(
    val id: Int,
    @Serializable(with = WeldaLorTypeSerializer::class)
    val standard: ChargerType,
    val format: EvFormat?,
    @SerialName("max_electric_power")
    val maxElectricPower: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(pc: Parcel, flags: Int): Unit = pc.run {
        writeInt(id)
        standard.writeToParcel(pc, flags)
        // The flag tells the reader whether a value follows; a null format writes only 0, and the
        // reader then skips reading an EvFormat.
        if (format != null) {
            writeInt(1)
            format.writeToParcel(pc, flags)
        } else {
            writeInt(0)
        }
        // For example, a power of 50 writes 1 then 50, while null writes just 0.
        if (maxElectricPower != null) {
            writeInt(1)
            writeInt(maxElectricPower)
        } else {
            writeInt(0)
        }
    }

    override fun toString(): String =
        "WeldaLor(id=$id, standard=$standard, format=$format, maxElectricPower=$maxElectricPower)"

    /**
     * Each pc.readInt() for a flag must run before its value is read, matching the order used by
     * writeToParcel.
     */
    private constructor(pc: Parcel) : this(
        pc.readInt(),
        ChargerType.CREATOR.createFromParcel(pc),
        if (pc.readInt() == 0) null
        else EvFormat.CREATOR.createFromParcel(pc),
        if (pc.readInt() == 0) null
        else pc.readInt()
    )

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Charger> = object : Parcelable.Creator<Charger> {
            override fun createFromParcel(pc: Parcel): Charger = Charger(pc)

            override fun newArray(size: Int): Array<Charger?> = arrayOfNulls(size)
        }
    }
}
