/*
 * Rebuilds LightboxData from a parcel in the order writeToParcel wrote it: variant, orientation, a
 * counted list of content names, then theme id.
 */
package places.lightbox

import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.internal.v2_2
import com.google.android.libraries.places.internal.w2_2
import com.google.android.libraries.places.internal.x2_2

class LightboxDataCreator : Parcelable.Creator<LightboxData> {
    override fun createFromParcel(parcel: Parcel): LightboxData {
        val variant = x2_2.valueOf(parcel.readString())
        val orientation = w2_2.valueOf(parcel.readString())
        val readInt = parcel.readInt()
        // The count read first sizes the list and bounds the loop, so a zero count yields an empty
        // list.
        val arrayList = ArrayList<v2_2>(readInt)
        repeat(readInt) {
            arrayList.add(v2_2.valueOf(parcel.readString()))
        }
        return LightboxData(variant, orientation, arrayList, parcel.readInt())
    }

    override fun newArray(size: Int): Array<LightboxData?> {
        return arrayOfNulls(size)
    }
}
