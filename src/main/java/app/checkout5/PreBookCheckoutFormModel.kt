/*
 * Carries the inputs of a pre-booking checkout form between screens, either through kotlinx
 * serialization (snake_case keys, with DateTime handled by DateTimeSerializer) or through an
 * Android Parcel written by hand. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, with the same presence flags, so a field added to one must be added to
 * the other at the same position. isMonthly is neither serialized nor parcelled, so an instance
 * rebuilt by either path, or by copy, has it false.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateTimeSerializer
import checkout.model2.CheckoutEnd
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import parking.search.model.Event

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.ui.form.PreBookCheckoutFormModel")
data class PreBookCheckoutFormModel(

    @SerialName("listing_id")
    val listingId: Int,

    @SerialName("listing_display_id")
    val listingDisplayId: String?,

    @SerialName("start_date_time")
    @Serializable(with = DateTimeSerializer::class)
    val startDateTime: DateTime? = null,

    @SerialName("end_date_time")
    val endDateTime: CheckoutEnd?  = null,

    @SerialName("walking_time")
    val walkingTime: Double? = null,

    @SerialName("ev_mode")
    val evMode: Boolean = false,

    @SerialName("search_id")
    val searchId: String? = null,

    @SerialName("is_android_auto")
    val isAndroidAuto: Boolean = false,

    @SerialName("is_airport_parking")
    val isAirportParking: Boolean = false,

    @SerialName("monthly_pay_period")
    val monthlyPayPeriod: Int? = null,

    val event: Event? = null,

    // A checkout that extends an existing booking, and one whose listing allows several spaces to
    // be picked (the park-again form sets it from the listing's location).
    @SerialName("is_extension")
    val isExtension: Boolean = false,

    @SerialName("is_multiple_selection")
    val isMultipleSelection: Boolean = false,

    ) : Parcelable {

    /**
     * Whether the checkout is for a monthly pass (the listing details screen's form). Kept on the
     * instance only: it is neither serialized nor parcelled.
     */
    @kotlinx.serialization.Transient
    var isMonthly: Boolean = false

    /** The listing details screen's form of the constructor, under its own argument names. */
    constructor(
        listingId: Int,
        listingDisplayId: String?,
        startTime: DateTime?,
        endtime: CheckoutEnd?,
        walkingTime: Double?,
        isEv: Boolean,
        searchId: String?,
        isMonthly: Boolean,
        monthlyPayPeriod: Int?,
        deal: Event?,
    ) : this(
        listingId = listingId,
        listingDisplayId = listingDisplayId,
        startDateTime = startTime,
        endDateTime = endtime,
        walkingTime = walkingTime,
        evMode = isEv,
        searchId = searchId,
        monthlyPayPeriod = monthlyPayPeriod,
        event = deal,
    ) {
        // Set after delegating because the primary constructor has no parameter for it.
        this.isMonthly = isMonthly
    }


    /**
     * No file descriptors or other special objects are written, so the flag mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingId)
        dest.writeString(listingDisplayId)
        // DateTime goes through Java serialization, and null is written as-is; the reader casts
        // the result back to DateTime?.
        dest.writeSerializable(startDateTime)
        dest.writeParcelable(endDateTime, flags)
        // A nullable Double has no null form in a Parcel, so a 1/0 presence int comes first: 4.5
        // writes 1 then 4.5, and null writes only 0.
        if (walkingTime != null) {
            dest.writeInt(1)
            dest.writeDouble(walkingTime)
        } else {
            dest.writeInt(0)
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (evMode) 1 else 0)
        dest.writeString(searchId)
        dest.writeInt(if (isAndroidAuto) 1 else 0)
        dest.writeInt(if (isAirportParking) 1 else 0)

        // Uses the same presence-flag layout as walkingTime, so a period of 0 is kept distinct
        // from null.
        if (monthlyPayPeriod != null) {
            dest.writeInt(1)
            dest.writeInt(monthlyPayPeriod)
        } else {
            dest.writeInt(0)
        }

        // Event's fields are written inline after the flag with no class name, so the reader must
        // call Event.CREATOR directly.
        if (event != null) {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // These two are the last values written and must stay the last ones read.
        dest.writeInt(if (isExtension) 1 else 0)
        dest.writeInt(if (isMultipleSelection) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreBookCheckoutFormModel> = object : Parcelable.Creator<PreBookCheckoutFormModel> {
            override fun createFromParcel(parcel: Parcel): PreBookCheckoutFormModel {


                val listingId = parcel.readInt()
                val listingDisplayId = parcel.readString()
                // The nullable cast lets a written null come back as null.
                val startDateTime = parcel.readSerializable() as DateTime?
                val endDateTime = parcel.readParcelable<CheckoutEnd>(PreBookCheckoutFormModel::class.java.classLoader)
                // The flag is read first, and the double is read only when the flag is non-zero,
                // which keeps later reads aligned with what was written.
                val walkingTime = with(parcel.readInt()) {
                    if (this == 0) null else parcel.readDouble()
                }
                val evMode = parcel.readInt() != 0
                val searchId = parcel.readString()
                val isAndroidAuto = parcel.readInt() != 0
                val isAirportParking = parcel.readInt() != 0
                // A flag of 1 followed by 3 gives 3. A flag of 0 gives null without reading
                // another int, so the next read is the event flag.
                val monthlyPayPeriod = parcel.readInt().takeUnless { it == 0 }?.let {
                    parcel.readInt()
                }

                // Mirrors the writer: a non-zero flag means the event's fields follow directly.
                val event = if (parcel.readInt() != 0) {
                    Event.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }


                val isExtension = parcel.readInt() != 0
                val isMultipleSelection = parcel.readInt() != 0
                // Arguments are passed by position in the primary constructor's order.
                return PreBookCheckoutFormModel(
                    listingId,
                    listingDisplayId,
                    startDateTime,
                    endDateTime,
                    walkingTime,
                    evMode,
                    searchId,
                    isAndroidAuto,
                    isAirportParking,
                    monthlyPayPeriod,
                    event,
                    isExtension,
                    isMultipleSelection,
                )
            }

            override fun newArray(size: Int): Array<PreBookCheckoutFormModel?> {
                // The framework fills the array, so empty slots start as null.
                return arrayOfNulls(size)
            }
        }
    }

    /** This form with the search's EV filter state as its EV mode (the rebook checkout from search). */
    fun copy(isEvFilter: Boolean): PreBookCheckoutFormModel = copy(evMode = isEvFilter)
}
