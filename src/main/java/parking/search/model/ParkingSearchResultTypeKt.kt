/*
 * Extension functions sort a search result type into drive-up or reservable groups and translate
 * it to the ListingType constant of the same name.
 */
package parking.search.model

import app.listing.model.ListingType

/**
 * UNKNOWN is false here and in isReservableJpListing, so it belongs to neither group.
 */
fun ParkingSearchResultType.isDriveUp(): Boolean =
	when (this) {
		ParkingSearchResultType.DRIVEUP_OFFSTREET -> true
		ParkingSearchResultType.DRIVEUP_ONSTREET -> true
		else -> false
	}

fun ParkingSearchResultType.isReservableJpListing(): Boolean =
	when (this) {
		ParkingSearchResultType.SOLDEVEX -> true
		ParkingSearchResultType.SOLDEVEX_AND_RIDE -> true
		ParkingSearchResultType.SOLDEVEX_EV -> true
		else -> false
	}

/**
 * This when has no else branch, so a new constant will not compile until it is mapped here.
 */
fun ParkingSearchResultType.toListingType() = when (this) {
    ParkingSearchResultType.SOLDEVEX -> ListingType.SOLDEVEX
    ParkingSearchResultType.SOLDEVEX_AND_RIDE -> ListingType.SOLDEVEX_AND_RIDE
    ParkingSearchResultType.SOLDEVEX_EV -> ListingType.SOLDEVEX_EV
    ParkingSearchResultType.DRIVEUP_OFFSTREET -> ListingType.DRIVEUP_OFFSTREET
    ParkingSearchResultType.DRIVEUP_ONSTREET -> ListingType.DRIVEUP_ONSTREET
    ParkingSearchResultType.UNKNOWN -> ListingType.UNKNOWN
}
