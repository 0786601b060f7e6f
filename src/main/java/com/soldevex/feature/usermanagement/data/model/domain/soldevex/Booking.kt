/*
 * Models one booking decoded from JSON with kotlinx.serialization and lets it pass between Android
 * components as a Parcelable. SerialName maps the snake_case keys. The Contextual DateTime and
 * BarcodeFormat fields need a contextual serializer supplied in the Json module. Derived members
 * read the raw fields with fallbacks: payment type gets a default when absent, status and local
 * dates come from extension functions, and cancellability combines status with two flags.
 * writeToParcel and CREATOR form one hand-written binary format in which fields are written and
 * read in the same fixed order, so any field added or moved must change both sides together.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable
import bookings.model.BookingStatus
import bookings.model.FailedEvPayment
import checkout.model2.BookingAncillary
import checkout.model2.BookingExtra
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.listing.model.Currency2
import app.booking3.bookingStatus
import app.booking3.localEndDate
import app.booking3.localStartDate
import parking.search.model.Event
import payment.BarcodeFormat
import payment.BookingPaymentsType
import payment.CancellationPolicySummary
import payment.Discount
import payment.LegacyPrice
import payment.PaymentMethod2
import payment.SupportDisplayMode
import kotlinx.parcelize.parcelableCreator

/**
 * With the default Json configuration, only the parameters that have defaults (isFenbeRo,
 * hasFailedEvPayment, obscurePayments, privateNetwork, bookAgainEligible, enableAdverts,
 * ancillaries) may be missing from the JSON; the nullable ones without defaults must still appear
 * as keys, though their value may be null.
 */
@Serializable
data class Booking(
    val id: Int,
    @SerialName("start_date")
    @Contextual
    internal val startDate: DateTime?,
    @SerialName("end_date")
    @Contextual
    internal val endDate: DateTime?,
    @SerialName("is_infinite")
    val isInfinite: Boolean?,
    @SerialName("driver_total")
    val driverTotal: LegacyPrice?,
    @SerialName("owner_total")
    val ownerTotal: LegacyPrice?,
    val discount: Discount?,
    @SerialName("access_instructions")
    val accessInstructions: String?,
    @SerialName("corporate_payment_method")
    val permit: Permit?,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethod2?,
    @SerialName("cancellation_pending")
    val cancellationPending: Boolean?,
    val vehicle: Vehicle?,
    @SerialName("driver_review")
    val driverReview: DriverReview?,
    val driver: LightUser?,
    val currency: Currency2?,
    @SerialName("created_at")
    @Contextual
    val createdAt: DateTime?,
    val listing: JpListing,
    @SerialName("receipt_id")
    val receiptId: Int?,
    @SerialName("status")
    internal var rawStatus: BookingStatus?,
    @SerialName("drive_up")
    val driveUp: Boolean,
    @SerialName("ecommerce_total")
    val ecommerceTotal: Double,
    @SerialName("ecommerce_revenue")
    val ecommerceRevenue: Double,
    @SerialName("ecommerce_tax")
    val ecommerceTax: Double,
    @SerialName("max_booking_date")
    @Contextual
    val maxBookingDate: DateTime?,
    @SerialName("booking_type")
    private val internalBookingPaymentsType: BookingPaymentsType?,
    @SerialName("auto_pay")
    val autoPay: Boolean,
    @SerialName("ev_charging")
    val evCharging: Boolean,
    val barcode: String?,
    @SerialName("barcode_type")
    @Contextual
    var barcodeType: BarcodeFormat?,
    @SerialName("is_extendable")
    val isExtendable: Boolean,
    @SerialName("is_insured")
    val isInsured: Boolean,
    @SerialName("is_ev_fleet")
    val isFenbeRo: Boolean = false,
    @SerialName("has_failed_ev_payment")
    val hasFailedEvPayment: FailedEvPayment? = null,
    @SerialName("is_insurable")
    val isInsurable: Boolean,
    @SerialName("can_call_cs")
    val canCallCs: SupportDisplayMode?,
    @SerialName("cancellation_policy_summary")
    val cancellationPolicySummary: CancellationPolicySummary?,
    @SerialName("obscure_payments")
    val obscurePayments: Boolean = false,
    @SerialName("private_network")
    val privateNetwork: Boolean = false,
    @SerialName("is_cancellable")
    val isCancellable: Boolean,
    @SerialName("charger_location")
    val chargerLocation: String?,
    @SerialName("charger_instructions")
    val chargerInstructions: String?,
    @SerialName("pending_insurance_expires_at")
    @Contextual
    val pendingInsuranceExpiresAt: DateTime?,
    @SerialName("loyalty_promotion")
    @Contextual
    val loyaltyPromotion: DateTime?,
    @SerialName("additional_checkout_fields")
    val additionalCheckoutFields: List<BookingExtra>?,
    @SerialName("book_again_eligible")
    val bookAgainEligible: Boolean = false,
    @SerialName("enable_adverts")
    val enableAdverts: Boolean = false,
    val ancillaries: List<BookingAncillary>? = emptyList(),
    @SerialName("selected_days")
    val selectedDays: Set<Int>?,
    @SerialName("monthly_pay_period")
    val monthlyPayPeriod: Int?,
    val event: Event?
) : Parcelable {

    // Kept out of the constructor so it is not part of equals/hashCode/copy or the parcel.
    var isPartOfMultiBook: Boolean = false

    // Falls back to HOURLY_DAILY when no booking_type was decoded, so callers never see null,
    // while the parcel stores the raw nullable value and keeps that absence across a round trip.
    val bookingPaymentsType: BookingPaymentsType
        get() = internalBookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY

    // True only for an ACTIVE or UPCOMING status that is marked cancellable and is not a drive-up
    // booking; for example UPCOMING with isCancellable true and driveUp true gives false. It tests
    // the derived status, not rawStatus.
    fun canCancel(): Boolean {
        // status is a computed property, so each of these two comparisons calls bookingStatus()
        // again.
        val isActive = status == BookingStatus.ACTIVE
        val isUpcoming = status == BookingStatus.UPCOMING
        return (isActive || isUpcoming) && isCancellable && !driveUp
    }

    // Recomputed on every read by the localEndDate() extension imported from app.booking3; nothing
    // is cached here.
    val localEndDate: DateTime?
        get() = localEndDate()

    // Recomputed on every read by the localStartDate() extension imported from app.booking3.
    val localStartDate: DateTime?
        get() = localStartDate()

    // Derived on each access by the bookingStatus() extension rather than returning rawStatus, and
    // canCancel depends on this value.
    val status: BookingStatus
        get() = bookingStatus()

    // A null list and an empty list both give false; after JSON the list is null only when the key
    // holds null, and after a parcel only when its flag was 0.
    fun hasFastTrackAncillary(): Boolean {
        return ancillaries?.any { it.isFastTrack() } ?: false
    }

    // Same null and empty handling as hasFastTrackAncillary, testing isLounge instead.
    fun hasLoungeAncillary(): Boolean {
        return ancillaries?.any { it.isLounge() } ?: false
    }

    // Zero declares that the parcel carries no special contents such as file descriptors.
    override fun describeContents() = 0

    // Writes fields in exactly the order createFromParcel reads them. Nullable values start with a
    // presence int: 0 alone for null, or 1 followed by the value, so receiptId 42 becomes 1, 42
    // and a null receiptId becomes 0. Booleans become 0 or 1 ints, so isInfinite true is written
    // as 1, 1.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // DateTime values go through Java serialization, which encodes null itself, so they need
        // no presence flag.
        writeSerializable(startDate)
        writeSerializable(endDate)
        isInfinite?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        driverTotal?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        ownerTotal?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        discount?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        // writeString stores null natively, so strings also skip the flag.
        writeString(accessInstructions)
        permit?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        paymentMethod?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        cancellationPending?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        vehicle?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        driverReview?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        driver?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        currency?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeSerializable(createdAt)
        // listing is non-null and written with no flag, so the reader must not consume one before
        // it.
        listing.writeToParcel(dest, flags)
        receiptId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // Enums are stored by constant name and restored with valueOf, so the written name must
        // still exist as a constant when it is read back.
        rawStatus?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        writeInt(if (driveUp) 1 else 0)
        writeDouble(ecommerceTotal)
        writeDouble(ecommerceRevenue)
        writeDouble(ecommerceTax)
        writeSerializable(maxBookingDate)
        internalBookingPaymentsType?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        writeInt(if (autoPay) 1 else 0)
        writeInt(if (evCharging) 1 else 0)
        writeString(barcode)
        // BarcodeFormat is written through its own writeToParcel rather than by name, and read
        // back via BarcodeFormat.CREATOR.
        barcodeType?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeInt(if (isExtendable) 1 else 0)
        writeInt(if (isInsured) 1 else 0)
        writeInt(if (isFenbeRo) 1 else 0)
        hasFailedEvPayment?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        writeInt(if (isInsurable) 1 else 0)
        canCallCs?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
        cancellationPolicySummary?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
        writeInt(if (obscurePayments) 1 else 0)
        writeInt(if (privateNetwork) 1 else 0)
        writeInt(if (isCancellable) 1 else 0)
        writeString(chargerLocation)
        writeString(chargerInstructions)
        writeSerializable(pendingInsuranceExpiresAt)
        writeSerializable(loyaltyPromotion)
        // Lists write the flag, then the size, then each element, so the reader knows how many
        // items follow; an empty list gives 1, 0 and stays distinct from null.
        additionalCheckoutFields?.let { writeInt(1); writeInt(it.size); it.forEach { fields -> fields.writeToParcel(dest, flags) } } ?: writeInt(0)
        writeInt(if (bookAgainEligible) 1 else 0)
        writeInt(if (enableAdverts) 1 else 0)
        ancillaries?.let { writeInt(1); writeInt(it.size); it.forEach { ancillary -> ancillary.writeToParcel(dest, flags) } } ?: writeInt(0)
        // selectedDays {1, 3} writes 1, 2, 1, 3: flag, size, then each day in the set's iteration
        // order.
        selectedDays?.let { writeInt(1); writeInt(it.size); it.forEach { int -> writeInt(int) } } ?: writeInt(0)
        monthlyPayPeriod?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        event?.let { writeInt(1); it.writeToParcel(dest, flags) } ?: writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = object : Parcelable.Creator<Booking> {
            // Named arguments are evaluated in source order, so each flag is read just before its
            // value, matching the write order. For selectedDays, take(readInt()) reads the count
            // before the lazy sequence pulls any element, so 1, 2, 1, 3 yields a count of 2 and
            // then days 1 and 3. isPartOfMultiBook is not restored and is false on the new object.
            override fun createFromParcel(source: Parcel): Booking = with(source) {
                Booking(
                    id = readInt(),
                    startDate = readSerializable() as DateTime?,
                    endDate = readSerializable() as DateTime?,
                    isInfinite = if (readInt() == 0) null else readInt() != 0,
                    driverTotal = if (readInt() == 0) null else LegacyPrice.CREATOR.createFromParcel(this),
                    ownerTotal = if (readInt() == 0) null else LegacyPrice.CREATOR.createFromParcel(this),
                    discount = if (readInt() == 0) null else Discount.CREATOR.createFromParcel(this),
                    accessInstructions = readString(),
                    permit = if (readInt() == 0) null else Permit.CREATOR.createFromParcel(this),
                    paymentMethod = if (readInt() == 0) null else PaymentMethod2.CREATOR.createFromParcel(this),
                    cancellationPending = if (readInt() == 0) null else readInt() != 0,
                    vehicle = if (readInt() == 0) null else Vehicle.CREATOR.createFromParcel(this),
                    driverReview = if (readInt() == 0) null else DriverReview.CREATOR.createFromParcel(this),
                    driver = if (readInt() == 0) null else LightUser.CREATOR.createFromParcel(this),
                    currency = if (readInt() == 0) null else Currency2.CREATOR.createFromParcel(this),
                    createdAt = readSerializable() as DateTime?,
                    listing = parcelableCreator<JpListing>().createFromParcel(this),
                    receiptId = if (readInt() == 0) null else readInt(),
                    rawStatus = if (readInt() == 0) null else BookingStatus.valueOf(readString()!!),
                    driveUp = readInt() != 0,
                    ecommerceTotal = readDouble(),
                    ecommerceRevenue = readDouble(),
                    ecommerceTax = readDouble(),
                    maxBookingDate = readSerializable() as DateTime?,
                    internalBookingPaymentsType = if (readInt() == 0) null else BookingPaymentsType.valueOf(readString()!!),
                    autoPay = readInt() != 0,
                    evCharging = readInt() != 0,
                    barcode = readString(),
                    barcodeType = if (readInt() == 0) null else BarcodeFormat.CREATOR.createFromParcel(this),
                    isExtendable = readInt() != 0,
                    isInsured = readInt() != 0,
                    isFenbeRo = readInt() != 0,
                    hasFailedEvPayment = if (readInt() == 0) null else FailedEvPayment.valueOf(readString()!!),
                    isInsurable = readInt() != 0,
                    canCallCs = if (readInt() == 0) null else SupportDisplayMode.valueOf(readString()!!),
                    cancellationPolicySummary = if (readInt() == 0) null else parcelableCreator<CancellationPolicySummary>().createFromParcel(this),
                    obscurePayments = readInt() != 0,
                    privateNetwork = readInt() != 0,
                    isCancellable = readInt() != 0,
                    chargerLocation = readString(),
                    chargerInstructions = readString(),
                    pendingInsuranceExpiresAt = readSerializable() as DateTime?,
                    loyaltyPromotion = readSerializable() as DateTime?,
                    additionalCheckoutFields = if (readInt() == 0) null else {
                        // Preallocates the list with the written size; repeat then reads exactly
                        // that many BookingExtra items, which must equal the count writeToParcel
                        // wrote.
                        val size = readInt()
                        ArrayList<BookingExtra>(size).apply {
                            // source and this are the same Parcel here, inside with(source).
                            repeat(size) { add(BookingExtra.CREATOR.createFromParcel(source)) }
                        }
                    },
                    bookAgainEligible = readInt() != 0,
                    enableAdverts = readInt() != 0,
                    ancillaries = if (readInt() == 0) null else {
                        // Decodes to null only when the flag is 0, so an empty list, such as the
                        // JSON default, comes back empty rather than null.
                        val size = readInt()
                        ArrayList<BookingAncillary>(size).apply {
                            repeat(size) { add(parcelableCreator<BookingAncillary>().createFromParcel(source)) }
                        }
                    },
                    selectedDays = if (readInt() == 0) null else generateSequence { readInt() }.take(readInt()).toMutableSet(),
                    monthlyPayPeriod = if (readInt() == 0) null else readInt(),
                    event = if (readInt() == 0) null else Event.CREATOR.createFromParcel(this)
                )
            }

            // Lets the framework allocate typed Booking arrays; every slot starts null until
            // filled.
            override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
        }
    }
}
