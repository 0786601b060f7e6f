/*
 * Static Java entry points for the checkout banner helpers. Each message-entry method yields a
 * pair of a string key and a checkout item, and the item may be null. update gathers any number of
 * such pairs into the registry it returns.
 */
package checkout.state

import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/**
 * The banner-message helpers of CheckoutMessages.kt under the class name that callers written
 * against their compiled (static) form use, e.g. CheckoutMessages.update(registry, entries...).
 * Each forwards to the top-level function of the same name.
 */
object CheckoutMessages {
    /**
     * Each call names its target by package. Left unqualified, the call would resolve to this
     * object's own method of the same name and call itself without end.
     */
    @JvmStatic
    fun durationUpgradeMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.OneOffParking?> =
        checkout.state.durationUpgradeMessageEntry(model)

    @JvmStatic
    fun evChargingFeeMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.HourlyParking?> =
        checkout.state.evChargingFeeMessageEntry(model)

    @JvmStatic
    fun extensionInfoMessageEntry(booking: Booking?): Pair<String, CheckoutItem.EvCharging?> =
        checkout.state.extensionInfoMessageEntry(booking)

    @JvmStatic
    fun listingDisclaimerMessageEntry(listing: JpListing?): Pair<String, CheckoutItem.ListingDisclaimer?> =
        checkout.state.listingDisclaimerMessageEntry(listing)

    @JvmStatic
    fun monthlyParkingMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.MonthlyParking?> =
        checkout.state.monthlyParkingMessageEntry(model)

    @JvmStatic
    @JvmOverloads
    fun noAvailabilityMessageEntry(
        model: PreBookCheckoutModel,
        isRetryable: Boolean = false,
        isContactable: Boolean = false,
    ): Pair<String, CheckoutItem.NoAvailabilityError?> =
        checkout.state.noAvailabilityMessageEntry(model, isRetryable, isContactable)

    /**
     * The spread operator * passes the received array on as separate varargs.
     */
    @JvmStatic
    fun update(instance: BannerRegistry?, vararg pairs: Pair<String, CheckoutItem?>): BannerRegistry =
        checkout.state.update(instance, *pairs)
}
