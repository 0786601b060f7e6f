/*
 * Returns the current time in the listing's timezone, or in Europe/London when the listing or its
 * timezone is null.
 */
package app.time

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DefaultZoneNowProvider : ZoneNowProvider {
    override fun now2(listing: JpListing?): DateTime {
        val tz = listing?.getTimezone() ?: "Europe/London"
        return DateTime.now(DateTimeZone.forID(tz))
    }
}
