/*
 * Holds an identifier with lists of connectors and direction entries, serialized by
 * kotlinx.serialization under a fixed serial name and written to Android parcels by hand. The
 * parcel layout is the uid, then the connectors, then the directions. CREATOR must read in exactly
 * that order, handing each element to the parcel code of Charger and EvseDirection.
 */
package app.ev.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.Evse")
data class Evse(
    val uid: String,
    val connectors: List<Charger>,
    val directions: List<EvseDirection>
): Parcelable {
    override fun describeContents() = 0

    // Each list is written as its size followed by the elements, without per-element markers.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uid)
        writeInt(connectors.size)
        for (connector in connectors) {
            connector.writeToParcel(this, flags)
        }
        writeInt(directions.size)
        for (direction in directions) {
            direction.writeToParcel(this, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Evse> {
            override fun createFromParcel(src: Parcel): Evse = with(src) {
                // Throws if this slot holds null, but writeToParcel always writes the non-null uid
                // here.
                val uid = readString()!!
                val connectorCount = readInt()
                val connectors = ArrayList<Charger>(connectorCount)
                for (i in 0 until connectorCount) {
                    // Each Charger reads its own fields from the shared parcel, so the count read
                    // above decides where the direction count starts.
                    connectors.add(Charger.CREATOR.createFromParcel(this))
                }
                val directionCount = readInt()
                val directions = ArrayList<EvseDirection>(directionCount)
                for (i in 0 until directionCount) {
                    directions.add(EvseDirection.CREATOR.createFromParcel(this))
                }
                Evse(
                    uid,
                    connectors,
                    directions
                )
            }

            override fun newArray(size: Int): Array<Evse?> = arrayOfNulls(size)
        }
    }
}
