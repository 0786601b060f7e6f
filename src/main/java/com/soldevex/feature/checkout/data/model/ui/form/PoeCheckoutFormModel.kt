/*
 * Moves checkout form input between Android components through hand-written Parcelable code. The
 * write and create methods must handle fields in the same order, because a Parcel is read back by
 * position.
 */
package com.soldevex.feature.checkout.data.model.ui.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.account.BaseVehicle

@Keep
data class PoeCheckoutFormModel(
    val listingId: Int,
    val listingDisplayId: String,
    val selectedTempVehicle: BaseVehicle?,
    val searchId: String? = null,
    val countryCode: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. createFromParcel reads them in this exact sequence,
     * so any added or reordered field must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingId)
        dest.writeString(listingDisplayId)
        dest.writeParcelable(selectedTempVehicle, flags)
        dest.writeString(searchId)
        dest.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoeCheckoutFormModel> = object : Parcelable.Creator<PoeCheckoutFormModel> {
            override fun createFromParcel(source: Parcel): PoeCheckoutFormModel {
                // Display id and country code are asserted non-null with !!, while searchId stays
                // nullable. The vehicle is resolved with this class's class loader.
                return PoeCheckoutFormModel(
                    source.readInt(),
                    source.readString()!!,
                    source.readParcelable(PoeCheckoutFormModel::class.java.classLoader),
                    source.readString(),
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PoeCheckoutFormModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
