/*
 * Derives display text and yes/no checks from a listing: EV connectors, payment flags, maximum
 * booking length, address forms, season-ticket text and facility lists. Each helper reads the
 * listing's nullable fields and answers with null, false, an empty list, empty text or a dash when
 * data is missing. The helpers share no state and can be called in any order.
 */
package app.listing.data

import com.soldevex.jp.R

import android.content.Context
import app.ev.domain.Charger
import app.ev.domain.ChargerType
import app.listing.model.Facilities
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.TextJoiner
import app.text.spans.applyForegroundColor
import app.text.spans.concat
import advertising.formatDuration
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import org.joda.time.Duration

/**
 * Flattens every EVSE's connectors into one list and drops those whose standard is UNKNOWN; null
 * evses gives null, not an empty list.
 */
fun JpListing.evConnectors(): List<Charger>? = evses
  ?.flatMap { evse -> evse.connectors }
  ?.filter { charger -> charger.standard != ChargerType.UNKNOWN }

/**
 * False both when evses is null and when it is empty.
 */
fun JpListing.hasEvCapabilities(): Boolean = evses?.isNotEmpty() == true

fun JpListing.acceptsAutoPay(): Boolean = flags?.contains("ACCEPTS_AUTO_PAY") == true


/**
 * True only when the listing accepts neither late payment nor pay-anytime.
 */
val JpListing.isNotLatePayOrPayAnyTime: Boolean
  get() {
    return !acceptsLatePay && !acceptsPayAnytime
  }

fun JpListing.maxBookingLengthFormatted(context: Context): CharSequence {
  // Null or non-positive minutes give the dash placeholder; for example, 90 becomes a 90-minute
  // Duration before formatting.
  if (this.maxBookingLengthMinutes == null || this.maxBookingLengthMinutes <= 0) {
    return "-"
  }
  val multiplier = this.maxBookingLengthMinutes.toLong()
  val maxBooking = Duration.standardMinutes(multiplier)
  return maxBooking.formatDuration(context)
}

fun JpListing.simpleAddressFormatted(): CharSequence? {
  val address = address ?: return null
  var addressFormatted: CharSequence = ""
  val address1 = address.address1

  if (address1?.isNotEmpty() == true) {
    addressFormatted = addressFormatted.concat(address1)
  }

  val city = address.city
  if (city?.isNotEmpty() == true) {
    // A newline goes in only after an earlier part, so a listing with just a postcode yields that
    // postcode with no leading break.
    if(addressFormatted.isNotEmpty()) addressFormatted = addressFormatted.concat("\n")
    addressFormatted = addressFormatted.concat(city)
  }

  val postCode = address.postalCode
  if (postCode?.isNotEmpty() == true) {
    if(addressFormatted.isNotEmpty()) addressFormatted = addressFormatted.concat("\n")
    addressFormatted = addressFormatted.concat(postCode)
  }
  // An address whose three parts are all empty yields empty text rather than null.
  return addressFormatted
}

/**
 * Null when there is no season ticket URL; otherwise the coloured label, then the residents-only
 * note on a new line.
 */
fun JpListing.buySeasonTicketFormatted(context: Context): CharSequence? {
  if (seasonTicketUrl == null) return null
  var buySeasonTicketFormatted: CharSequence = ""
  val buySeasonTicket = context.getString(R.string.buy_a_season_ticket)
  val buySeasonTicketLink = ResourceSpannableBuilder(context, buySeasonTicket)
  buySeasonTicketLink.applyForegroundColor(R.color.primaryPink700)
  if (buySeasonTicketLink.isNotEmpty()) {
    buySeasonTicketFormatted = buySeasonTicketFormatted.concat(buySeasonTicketLink)
  }
  val buySeasonTicketInfo = context.getString(R.string.only_resident_can_buy_season_tickets)
  if (buySeasonTicketInfo?.isNotEmpty() == true) {
    if(buySeasonTicketFormatted.isNotEmpty()) buySeasonTicketFormatted = buySeasonTicketFormatted.concat("\n")
    buySeasonTicketFormatted = buySeasonTicketFormatted.concat(buySeasonTicketInfo)
  }

  return buySeasonTicketFormatted
}

/**
 * The joiner's separator is blank because the commas and the space after houseNo are appended
 * explicitly.
 */
fun JpListing.singleLineAddress(setBuildingName: Boolean = false): CharSequence? = address?.let { address ->
  TextJoiner().apply {
    text = ""
    separator = ""
    if (setBuildingName) {
      append(address.houseNo)
      append(" ")
    }
    append(address.address1)
    append(", ")
    append(address.city)
    append(", ")
    append(address.postalCode)
  }.text
}

/**
 * Leaves out has_multiple_entry and start_stop; null facilities gives an empty list.
 */
fun JpListing.features(): List<Facilities> =
  facilities?.filterNot { facility ->
    facility.id == "has_multiple_entry" || facility.id == "start_stop"
  } ?: emptyList()

/**
 * start_stop is excluded here because isStartStopListing reports it separately.
 */
fun JpListing.restrictions(): List<Facilities> =
  facilities?.filter { facility -> facility.isRestricted && facility.id != "start_stop" } ?: emptyList()

val JpListing.isStartStopListing: Boolean get() = facilities?.any { it.id == "start_stop" } == true

/**
 * Falls back to GB when the listing, its address or its country is null.
 */
fun countryCodeOrDefault(listingData: JpListing?): String = listingData?.address?.country ?: "GB"
