/*
 * Carries the outcome of a checkout contract (booking id, listing, start time, end and three
 * flags) as JSON under snake_case keys and as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step, because the reader takes values in exactly the order
 * and format the writer gives them. Adding or reordering a field means changing both.
 */
package checkout.model2

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateTimeSerializer
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import kotlinx.parcelize.parcelableCreator

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutContractResult")
data class CheckoutContractResult(
    @SerialName("booking_id") var bookingId: Int? = null,
    @SerialName("jp_listing") var jpListing: JpListing? = null,
    @SerialName("start_date_time") @Serializable(with = DateTimeSerializer::class) var startDateTime: DateTime? = null,
    @SerialName("end_date_time") var endDateTime: CheckoutEnd? = null,
    @SerialName("is_rebook") var isRebook: Boolean = false,
    @SerialName("kick_off_search") var kickOffSearch: Boolean = false,
    @SerialName("is_voice") var isVoice: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // For example, bookingId 42 writes 1 and then 42, while null writes only 0.
            if (bookingId != null) {
                writeInt(1)
                writeInt(bookingId!!)
            } else {
                writeInt(0)
            }

            if (jpListing != null) {
                writeInt(1)
                // The listing writes its fields inline, with no class name in front, so the reader
                // must rebuild it through the JpListing creator directly.
                jpListing!!.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }

            // The two date fields need no presence flag of their own, because writeSerializable
            // and writeParcelable record null themselves.
            writeSerializable(startDateTime)
            writeParcelable(endDateTime, flags)
            // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isRebook) 1 else 0)
            writeInt(if (kickOffSearch) 1 else 0)
            writeInt(if (isVoice) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutContractResult> {
            override fun createFromParcel(parcel: Parcel): CheckoutContractResult = parcel.run {
                // Each nullable value is preceded by a presence flag
                val bookingId = if (readInt() != 0) readInt() else null
                val jpListing = if (readInt() != 0) parcelableCreator<JpListing>().createFromParcel(parcel) else null
                val startDateTime = readSerializable() as DateTime?
                val endDateTime = readParcelable<CheckoutEnd>(CheckoutContractResult::class.java.classLoader)
                val isRebook = readInt() != 0
                val kickOffSearch = readInt() != 0
                val isVoice = readInt() != 0

                CheckoutContractResult(
                    bookingId = bookingId,
                    jpListing = jpListing,
                    startDateTime = startDateTime,
                    endDateTime = endDateTime,
                    isRebook = isRebook,
                    kickOffSearch = kickOffSearch,
                    isVoice = isVoice
                )
            }

            // Every slot in the new array starts as null.
            override fun newArray(size: Int): Array<CheckoutContractResult?> = arrayOfNulls(size)
        }
    }

    /** A result compares as the id of the booking it made (0 when none), so `result > 0` tells that a booking was made. */
    operator fun compareTo(other: Int): Int = (bookingId ?: 0).compareTo(other)
}
