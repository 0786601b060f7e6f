package app.navigation.handlers

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * What the driver booking details screen is asked to do through its view model's delegate events
 * (each handled once by [BookingDetailsFragment]).
 */
sealed class BookingDetailsEvent {
    /** The driver cancels the booking of their own accord. */
    object CancelBookingEvent : BookingDetailsEvent()

    /** The driver is to check the vehicle on arrival (the check vehicle dialog). */
    object ScanCodeEvent : BookingDetailsEvent()

    /** No vehicle check is needed: the booking can be cancelled straight away. */
    object NoCheckRequiredEvent : BookingDetailsEvent()

    /** The driver skipped the vehicle check because access was refused on arrival. */
    object SkipCheckVehicleEvent : BookingDetailsEvent()

    /** The driver is invited to review the host. */
    object TakeHostReviewEvent : BookingDetailsEvent()

    /** The driver opens a conversation with the booking's host. */
    object OpenMessageHostEvent : BookingDetailsEvent()

    /** A cancellation may have happened: the screen is left if the booking is now cancelled. */
    object CheckForCancellationEvent : BookingDetailsEvent()

    /** The screen goes back to the previous one. */
    object NavigateBackEvent : BookingDetailsEvent()
}

/** Why a booking is being cancelled: by the driver's choice, or because access was refused on arrival. */
enum class Reservation {
    MANUAL,
    REFUSED_ACCESS_ON_ARRIVAL,
}

/** The id of the booking's host: the owner of the booked listing (null when unknown). */
val Booking.whoHostId: Int?
    get() = listing.owner?.id
