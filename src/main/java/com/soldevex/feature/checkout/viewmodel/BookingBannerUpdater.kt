/*
 * Rebuilds the booking banners: it puts a listing disclaimer entry and an extension info entry,
 * both built from the booking, into the current messages through MessageEntries.update; a null
 * booking passes null to both builders.
 */
package com.soldevex.feature.checkout.viewmodel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import xi.MessageEntries

internal class BookingBannerUpdater(private val receiver: ExtendCheckoutViewModel) :
    (Booking?) -> Unit {
    override fun invoke(booking: Booking?) {
        receiver.messages.run {
            l(
                MessageEntries.update(
                    d(),
                    MessageEntries.listingDisclaimerMessageEntry(booking?.listing),
                    MessageEntries.extensionInfoMessageEntry(booking)
                )
            )
        }
    }
}
