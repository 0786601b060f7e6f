/*
 * Holds a Street View camera position as five floats that serialize with kotlinx.serialization and
 * travel through Android Parcels, stored unlabeled, so the write and read orders must match.
 */
package com.soldevex.feature.listing.data.model.domain.soldevex.space

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.serialization.Serializable

@Serializable
data class StreetviewData(
    val lat: Float,
    val lng: Float,
    val zoom: Float,
    val pitch: Float,
    val heading: Float
) : Parcelable {

    /**
     * Widens the floats to the doubles LatLng takes; for example, 0.1f becomes
     * 0.10000000149011612, not 0.1.
     */
    fun getLatLng(): LatLng {
        return LatLng(lat.toDouble(), lng.toDouble())
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(lat)
        dest.writeFloat(lng)
        dest.writeFloat(zoom)
        dest.writeFloat(pitch)
        dest.writeFloat(heading)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreetviewData> = StreetviewDataCreator()
    }

    class StreetviewDataCreator : Parcelable.Creator<StreetviewData> {
        override fun createFromParcel(parcel: Parcel): StreetviewData {
            // Arguments are evaluated left to right, so the reads fill lat, lng, zoom, pitch and
            // heading in the order writeToParcel wrote them.
            return StreetviewData(
                parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                parcel.readFloat(), parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<StreetviewData?> {
            return arrayOfNulls(size)
        }
    }

}
