/*
 * Carries lightbox settings (variant, orientation, content list and theme id) through Android
 * parcels and turns them into an event. writeToParcel stores each value by name, writes the list
 * after its size and ends with the theme id. LightboxDataCreator must read the fields back in
 * exactly that order. configureEvent builds a fresh event from these fields plus the photo
 * counters.
 */
package places.lightbox

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.libraries.places.internal.Gj_2
import com.google.android.libraries.places.internal.v2_2
import com.google.android.libraries.places.internal.w2_2
import com.google.android.libraries.places.internal.x2_2
import com.google.android.libraries.places.internal.y2_2

class LightboxData(
    @JvmField val variant: x2_2,
    @JvmField val orientation: w2_2,
    @JvmField val content: ArrayList<v2_2>,
    @JvmField val themeId: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant.name)
        parcel.writeString(orientation.name)
        // The size goes first so the creator knows how many names to read.
        parcel.writeInt(content.size)
        content.forEach { parcel.writeString(it.name) }
        parcel.writeInt(themeId)
    }

    fun configureEvent(context: Context, photoIndex: Int?, photoSeen: Int): y2_2 {
        // Fills in the lightbox event fields on a fresh builder and returns the built event.
        val builder = y2_2.w()
        builder.r()
        (builder.d as y2_2).y(variant)
        builder.r()
        (builder.d as y2_2).z(orientation)
        builder.r()
        (builder.d as y2_2).A(content)
        val themeCustomization = Gj_2.a(themeId, context)
        builder.r()
        (builder.d as y2_2).C(themeCustomization)
        builder.r()
        (builder.d as y2_2).D(12)
        builder.r()
        (builder.d as y2_2).E(photoSeen)
        // The photo index is optional. When it is null, that field is left unset on the event.
        if (photoIndex != null) {
            builder.r()
            (builder.d as y2_2).B(photoIndex)
        }
        return builder.o() as y2_2
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LightboxData> = LightboxDataCreator()
    }
}
