/*
 * Wraps a payment provider's name so it can be serialized with kotlinx.serialization and passed
 * through Android Parcels, where it is stored as a single string.
 */
package com.soldevex.feature.listing.data.model.domain.soldevex.space

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PaymentProvider(val name: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> = PaymentProviderCreator()
    }

    class PaymentProviderCreator : Parcelable.Creator<PaymentProvider> {
        override fun createFromParcel(parcel: Parcel): PaymentProvider {
            // A null string read from the parcel throws here, because name is non-null.
            return PaymentProvider(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentProvider?> {
            return arrayOfNulls(size)
        }
    }
}
