package app.ev.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * An enumeration of all known EV connection formats.
 */
public enum class ChargerType(public val id: String) : Parcelable {

    /**
     * `IEC 62196 Type 1`
     */
    TYPE_1_AC(id = "IEC_62196_T1"),

    /**
     * `IEC 62196 Type 2`
     */
    TYPE_2_AC(id = "IEC_62196_T2"),

    THREE_PIN(id = "DOMESTIC_D"),

    /**
     * Used as the catch for any unrecognized [ChargerType]s
     */
    UNKNOWN(id = "UNKNOWN");

    override fun describeContents(): Int = 0

    /**
     * Parcels carry the constant name, not [id], so renaming a constant makes valueOf throw for
     * parcels written under the old name.
     */
    override fun writeToParcel(pc: Parcel, flags: Int): Unit = pc.writeString(name)

    public companion object {
        /**
         * Helps the API call parse this enum
         *
         * @param rawValue The string that comes from a `Charger.standard` response
         * @return The [ChargerType] from the predetermined set of possible values this interface supports, or
         * the [UNKNOWN] type if it doesn't have a known value
         */
        public fun fromValue(rawValue: String?): ChargerType {
            // A null or unrecognized rawValue matches no id, so it maps to UNKNOWN. Matching is
            // exact and case-sensitive.
            return ChargerType.values().firstOrNull { ext ->
                ext.id == rawValue
            } ?: UNKNOWN
        }

        /**
         * @return All values of this [ChargerType] excluding the [UNKNOWN] type
         */
        public fun searchableValues(): Set<ChargerType> {
            return ChargerType.values()
                .filter { standard ->
                    standard != UNKNOWN
                }.toSet()
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<ChargerType> = object : Parcelable.Creator<ChargerType> {
            // Throws if the string is null or is not a constant name. Unlike fromValue, there is
            // no fallback to [UNKNOWN].
            override fun createFromParcel(pc: Parcel): ChargerType = valueOf(pc.readString()!!)

            override fun newArray(size: Int): Array<ChargerType?> = arrayOfNulls(size)
        }
    }
}
