/*
 * Converts the parcelable search metadata into a ParkingMeta, passing each field across by
 * position, with experiments transformed by formatEntries when it is present.
 */
package parking.search.model

import calreno.formatEntries

fun ParkingSearchMeta.toParkingMeta() =
    ParkingMeta(
        searchId,
        clientServicesResultAvail,
        marketPlaceResultAvail,
        resultsIn100m,
        resultsIn300m,
        resultsIn400m,
        resultsIn500m,
        resultsIn800m,
        geoType,
        experiments?.formatEntries(),
        venueSearchData
    )
