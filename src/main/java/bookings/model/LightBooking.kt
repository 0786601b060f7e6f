/*
 * LightBooking is a booking summary decoded from snake_case JSON with kotlinx.serialization, where
 * dates and the booking type go through custom serializers. It is also passed between Android
 * components as a Parcelable with a hand-written layout. The status property works out a display
 * status from the clock, the booking type, the dates, the payment type and rawStatus, using three
 * private predicates. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order. Each nullable field without a null-aware writer is preceded by an int flag, 1 for present
 * and 0 for null.
 */
package bookings.model

import android.os.Parcel
import android.os.Parcelable
import app.serialization.BookingTypeSerializer
import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.BookingPaymentsType
import payment.PaymentMethod2
import payment.Price
import kotlinx.parcelize.parcelableCreator

/**
 * Lightweight bookings model.
 */
@Serializable
data class LightBooking(
    val id: Int,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_date")
    val startDate: DateTime?,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("end_date")
    val endDate: DateTime?,
    @SerialName("listing_id")
    val listingId: Int,
    @SerialName("listing_display_id")
    val listingDisplayId: String?,
    @SerialName("owner_id")
    val ownerId: Int?,
    @SerialName("driver_id")
    val driverId: Int,
    @SerialName("vehicle_id")
    val vehicleId: Int,
    @Serializable(with = BookingTypeSerializer::class)
    val type: BookingType,
    @SerialName("raw_status")
    val rawStatus: BookingStatus?,
    val title: String?,
    val photos: List<String>?,
    @SerialName("driver_price")
    val driverPrice: Price?,
    @SerialName("payment_source")
    val paymentSource: PaymentMethod2?,
    @SerialName("booking_payments_type")
    val bookingPaymentsType: BookingPaymentsType?,
    val infinite: Boolean?,
    @SerialName("auto_pay")
    val autoPay: Boolean?,
    @SerialName("review")
    val review: ReviewWrapper? = null,
    @SerialName("is_ev_fleet")
    val isFenbeRo: Boolean? = null,
    @SerialName("driveup_only")
    val driveupOnly: Boolean?,
    @SerialName("book_again_eligible")
    val bookAgainEligible: Boolean? = null
) : Parcelable {
    /**
     * Falls back to the numeric listing id as text when no display id was sent, so listingId 42
     * with a null display id gives "42".
     */
    val listingDisplayIdSafe: String get() = this.listingDisplayId ?: this.listingId.toString()

    private val isCancelled: Boolean
        get() = this.rawStatus == BookingStatus.CANCELLED

    /**
     * Recomputed from the current time on every read, so two reads can differ. All three
     * predicates exclude cancelled bookings, so a cancelled booking always reaches CANCELLED. A
     * booking that is not cancelled and has a null startDate, or whose end has passed, ends up as
     * PAST.
     */
    val status: BookingStatus
        get() {
            // Milliseconds are zeroed so a startDate on a whole second can match now exactly
            // through isEqual in isActive.
            val now = DateTime().withMillisOfSecond(0)
            /**
             * A start stop booking is active while its end date hasn't passed (or it has none)
             * and it isn't cancelled; otherwise resolve active/upcoming/cancelled/past
             **/
            return when {
                // This check ignores the start date, so a start-stop booking starting tomorrow
                // with no end date is ACTIVE rather than UPCOMING.
                this.type == BookingType.START_STOP && isStartStopActive(now) -> BookingStatus.ACTIVE
                isActive(now) -> BookingStatus.ACTIVE
                isUpcoming(now) -> BookingStatus.UPCOMING
                isCancelled -> BookingStatus.CANCELLED
                else -> BookingStatus.PAST
            }
        }

    private fun isActive(now: DateTime): Boolean {
        // Elvis binds tighter than ||, so each null check falls back to false on its own. A null
        // startDate therefore never counts as started.
        val isAfterOrEqualToStart = this.startDate?.isBefore(now) ?: false || this.startDate?.isEqual(now) ?: false
        val isEndDateAfterNow = this.endDate?.isAfter(now) ?: false
        // An end date is not always required: a start-stop booking with no end, or an infinite
        // monthly booking, stays active once started. A monthly booking with infinite true and a
        // past endDate is still ACTIVE.
        val isIndefiniteEndDateBooking = this.type == BookingType.START_STOP && this.endDate == null
        val isInfiniteMonthlyBooking = this.bookingPaymentsType == BookingPaymentsType.MONTHLY && this.infinite == true
        return !isCancelled && isAfterOrEqualToStart &&
                (isEndDateAfterNow || isIndefiniteEndDateBooking || isInfiniteMonthlyBooking)
    }

    private fun isStartStopActive(now: DateTime): Boolean {
        return !isCancelled && (this.endDate?.isAfter(now) ?: false || (this.type == BookingType.START_STOP && this.endDate == null))
    }

    /**
     * A null startDate yields false, so such a booking is never UPCOMING.
     */
    private fun isUpcoming(now: DateTime): Boolean = !isCancelled && this.startDate?.isAfter(now) ?: false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LightBooking> = object : Parcelable.Creator<LightBooking> {
            // Reads mirror writeToParcel exactly, with a flag of 0 meaning null. listingDisplayId,
            // title and photos are read directly because readString and createStringArrayList
            // already carry null.
            override fun createFromParcel(parcel: Parcel): LightBooking = LightBooking(
                parcel.readInt(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                BookingType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BookingStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaymentMethod2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BookingPaymentsType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<ReviewWrapper>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<LightBooking?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run{
        writeInt(id)
        writeSerializable(startDate)
        writeSerializable(endDate)
        writeInt(listingId)
        writeString(listingDisplayId)
        // An ownerId of 7 is written as 1 then 7, and null as a single 0.
        ownerId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeInt(driverId)
        writeInt(vehicleId)
        // Enums are sent by name and restored with valueOf, so any renamed constant breaks reading
        // older parcels.
        writeString(type.name)
        if (rawStatus != null) {
            writeInt(1)
            writeString(rawStatus.name)
        } else {
            writeInt(0)
        }
        writeString(title)
        writeStringList(photos)
        if (driverPrice != null) {
            writeInt(1)
            // Price writes its own fields into the same parcel, and Price.CREATOR must read
            // exactly that many back.
            driverPrice.writeToParcel(dest, flags)
        } else {
            writeInt(0)
        }
        if (paymentSource != null) {
            writeInt(1)
            paymentSource.writeToParcel(dest, flags)
        } else {
            writeInt(0)
        }
        if (bookingPaymentsType != null) {
            writeInt(1)
            writeString(bookingPaymentsType.name)
        } else {
            writeInt(0)
        }
        // Nullable Booleans take two ints: presence, then 1 or 0. For example, false writes 1, 0
        // and null writes a single 0.
        infinite?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        autoPay?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        review?.let {
            writeInt(1)
            // Read back through parcelableCreator, so ReviewWrapper's own write and read must
            // match.
            review.writeToParcel(dest, flags)
        } ?: writeInt(0)
        isFenbeRo?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        driveupOnly?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        bookAgainEligible?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }
}
