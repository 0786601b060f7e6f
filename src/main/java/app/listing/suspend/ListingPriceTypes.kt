package app.listing.suspend

import app.listing.data.ListingPrices
import app.providers2.DailyDeal
import com.soldevex.data.model.Result
import payment.PartnerPrice

/**
 * What the listing repository answers: Success with the data or Error with its cause (the data
 * layer's Result).
 */
typealias Resource<T> = Result<T>

/** The listing's price over a stretch of days (the search-integration price check). */
typealias DayPriceData = PartnerPrice

/** The listing's prices for its bookable durations starting now. */
typealias OverallPriceData = List<ListingPrices>

/** The listing's offer for a start and end time (the daily deal). */
typealias TimePriceData = DailyDeal
