/*
 * Classifies listing types with drive-up and reservable checks, a conversion to the search result
 * type and an analytics label. Each when lists every constant without an else, so adding a
 * ListingType constant forces both mappings to be updated.
 */
package app.listing.model

import parking.search.model.ParkingSearchResultType

val ListingType.isDriveUp: Boolean
  get() = this == ListingType.DRIVEUP_OFFSTREET || this == ListingType.DRIVEUP_ONSTREET

val ListingType.isReservableJpListing: Boolean
  get() =
      this == ListingType.SOLDEVEX ||
          this == ListingType.SOLDEVEX_AND_RIDE ||
          this == ListingType.SOLDEVEX_EV

/**
 * ONSTREET and OFFSTREET have no search result counterpart here and collapse into UNKNOWN along
 * with UNKNOWN itself.
 */
fun ListingType.toListingType(): ParkingSearchResultType =
    when (this) {
      ListingType.SOLDEVEX -> ParkingSearchResultType.SOLDEVEX
      ListingType.SOLDEVEX_AND_RIDE -> ParkingSearchResultType.SOLDEVEX_AND_RIDE
      ListingType.SOLDEVEX_EV -> ParkingSearchResultType.SOLDEVEX_EV
      ListingType.DRIVEUP_ONSTREET -> ParkingSearchResultType.DRIVEUP_ONSTREET
      ListingType.DRIVEUP_OFFSTREET -> ParkingSearchResultType.DRIVEUP_OFFSTREET
      ListingType.ONSTREET,
      ListingType.OFFSTREET,
      ListingType.UNKNOWN -> ParkingSearchResultType.UNKNOWN
    }

/**
 * A null receiver is accepted and reported as UNKNOWN, the same label as ListingType.UNKNOWN.
 */
fun ListingType?.analyticProperty(): String =
    when (this) {
      ListingType.SOLDEVEX,
      ListingType.SOLDEVEX_AND_RIDE,
      ListingType.SOLDEVEX_EV -> "JP_SPACE"
      ListingType.ONSTREET -> "ON_STREET"
      ListingType.OFFSTREET -> "OFF_STREET"
      ListingType.DRIVEUP_ONSTREET,
      ListingType.DRIVEUP_OFFSTREET -> "PAY_ON_ARRIVAL"
      ListingType.UNKNOWN -> "UNKNOWN"
      null -> "UNKNOWN"
    }
