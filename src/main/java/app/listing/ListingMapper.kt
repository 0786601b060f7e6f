/*
 * Flattens a serialized Listing into the domain JpListing in one pass. Fields wrapped in Data are
 * unwrapped through their data property, so a missing wrapper and a null inner value both give
 * null. Feedback, organisation and address go through their own converters, and the address
 * wrapper also supplies formattedAddress.
 */
package app.listing

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * Some fields are renamed here: accessInstructions becomes locationInstructions and maxStay
 * becomes maxBookingLengthMinutes. The barriers wrapper feeds both hasBarrier and the barriers
 * list. For example, barriers = Data(emptyList()) gives hasBarrier false but an empty barriers
 * list, while a null barriers gives false and null.
 */
fun Listing.toJpListing(): JpListing {
    // hasBarrier is true only for a non-empty barrier list, so null and empty both give false.
    return JpListing(
        id = id,
        title = title,
        description = description,
        locationInstructions = accessInstructions,
        securityCode = securityCode,
        feedback = feedback?.toFeedback(),
        owner = organisation?.data?.toLightUser(),
        streetviewData = streetviewData,
        payOnExit = payOnExit,
        acceptsPrebook = acceptsPrebook,
        hasBarrier = barriers?.data?.isNotEmpty() ?: false,
        address = address?.data?.toAddress(),
        acceptsDriveup = acceptsDriveup,
        tariff = tariff,
        driveupRadius = driveupRadius,
        photos = photos?.data,
        type = type,
        excludedPaymentMethods = excludedPaymentMethods,
        createdAt = createdAt,
        seasonTicketUrl = seasonTicketUrl,
        acceptsDoubleBooking = acceptsDoubleBooking,
        formattedAddress = address?.data?.formatted,
        slug = slug,
        numberOfSpaces = numberOfSpaces,
        currency = currency,
        bookingCount = bookingCount,
        displayTariff = displayTariff,
        barriers = barriers?.data,
        maxBookingLengthMinutes = maxStay,
        flags = flags,
        timezone = timezone,
        disclaimer = disclaimer,
        evses = evses?.data,
        inCongestionZone = inCongestionZone,
        isManaged = isManaged,
        category = category,
        privateNetwork = privateNetwork,
        driveupOnly = driveupOnly,
        acceptsMultibookCheckout = acceptsMultibookCheckout,
        monthlyFromPrice = monthlyFromPrice?.data,
        paymentProvider = paymentProvider?.data,
        acceptsLatePay = acceptsLatePay,
        acceptsPayAnytime = acceptsPayAnytime,
        facilities = facilities?.data,
        hasTariff = hasTariff,
        displayId = displayId,
        locationSpecificPopup = locationSpecificPopup?.data,
    )
}
