/*
 * Holds the listing and location details for a drive-up checkout with optional start and end
 * timestamps; the secondary constructor sets both timestamps to null.
 */
package checkout.model

data class DriveUpCheckoutData(
    val listingId: String,
    val listingDisplayId: String,
    val address: String,
    val countryCode: String,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val isUSListing: Boolean
) {

    constructor(
        listingId: String,
        listingDisplayId: String,
        address: String,
        countryCode: String,
        isUSListing: Boolean
    ) : this(
        listingId,
        listingDisplayId,
        address,
        countryCode,
        null,
        null,
        isUSListing
    )
}
