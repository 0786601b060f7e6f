package app.listing

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * Each Data wrapper is unwrapped, so a missing wrapper and a wrapper with null data both map to
 * null.
 */
fun Listing.toJpListing(): JpListing {
    // showFavourite is always true. hasBarriers is true only for a non-empty barrier list, so null
    // and empty both give false. permit is taken from monthlyFromPrice.
    return JpListing(
        id = id,
        title = title,
        description = description,
        accessInstructions = accessInstructions,
        securityCode = securityCode,
        feedback = feedback?.toFeedback(),
        showFavourite = true,
        owner = organisation?.data?.toLightUser(),
        streetviewData = streetviewData,
        payOnExit = payOnExit,
        acceptsPrebook = acceptsPrebook,
        hasBarriers = barriers?.data?.isNotEmpty() ?: false,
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
        maxStay = maxStay,
        flags = flags,
        timezone = timezone,
        disclaimer = disclaimer,
        evses = evses?.data,
        inCongestionZone = inCongestionZone,
        managed = isManaged,
        category = category,
        privateNetwork = privateNetwork,
        driveupOnly = driveupOnly,
        acceptsMultibookCheckout = acceptsMultibookCheckout,
        permit = monthlyFromPrice?.data,
        paymentProvider = paymentProvider?.data,
        acceptsLatePay = acceptsLatePay,
        acceptsPayAnytime = acceptsPayAnytime,
        facilities = facilities?.data,
        hasTariff = hasTariff,
        displayId = displayId,
        locationSpecificPopup = locationSpecificPopup?.data,
    )
}
