/*
 * Maps a search result type to a marker type. DRIVEUP_OFFSTREET becomes DRIVEUP, and any type not
 * listed becomes UNKNOWN.
 */
package app.clustering

import parking.search.model.ParkingSearchResultType

fun ParkingSearchResultType.toMarkerType() = when (this) {
    ParkingSearchResultType.SOLDEVEX -> MarkerType.SOLDEVEX
    ParkingSearchResultType.SOLDEVEX_AND_RIDE -> MarkerType.SOLDEVEX_AND_RIDE
    ParkingSearchResultType.SOLDEVEX_EV -> MarkerType.SOLDEVEX_EV
    ParkingSearchResultType.DRIVEUP_OFFSTREET -> MarkerType.DRIVEUP
    ParkingSearchResultType.DRIVEUP_ONSTREET -> MarkerType.DRIVEUP_ONSTREET
    else -> MarkerType.UNKNOWN
}
