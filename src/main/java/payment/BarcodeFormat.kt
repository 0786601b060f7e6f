package payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of code a booking's barcode is shown as (API "barcode_type").
 */
enum class BarcodeFormat : Parcelable {
    QR,
    CODE_128,
    INTERLEAVED_2_OF_5;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /** An unknown value is shown as a QR code. */
        @JvmStatic
        fun fromValue(value: String?): BarcodeFormat =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: QR

        @JvmField
        val CREATOR = object : Parcelable.Creator<BarcodeFormat> {
            override fun createFromParcel(parcel: Parcel): BarcodeFormat = fromValue(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BarcodeFormat>(size)
        }
    }
}
