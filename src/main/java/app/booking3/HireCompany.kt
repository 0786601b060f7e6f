/*
 * Wraps a hire company's optional name for kotlinx serialization and Parcel transfer. The parcel
 * holds only that one string, which HiredVehicleCreator reads back, and CREATOR exposes that
 * creator as the static field Android looks up.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.domain.soldevex.HiredVehicle")
data class HireCompany(val name: String?) : Parcelable {

    override fun toString(): String = "HiredVehicle(name=$name)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    class HiredVehicleCreator : Parcelable.Creator<HireCompany> {

        override fun createFromParcel(parcel: Parcel) = HireCompany(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<HireCompany>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HireCompany> = HiredVehicleCreator()
    }

}
