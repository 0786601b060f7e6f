package app.time

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime

interface ZoneNowProvider {
    /**
     * Returns the current time in the zone that applies to the listing; a null listing is
     * accepted.
     */
    fun now2(listing: JpListing?): DateTime

    /** The same as [now2]. */
    operator fun invoke(listing: JpListing?): DateTime = now2(listing)
}
