package app.listing.data

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/** Receiver form of countryCodeOrDefault(listing): the listing's country code, "GB" when unknown. */
fun JpListing?.countryCodeOrDefault(): String = countryCodeOrDefault(this)
