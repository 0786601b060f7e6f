/*
 * Pairs a nullable listing with nullable metadata that defaults to null.
 */
package app.listing.data

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

data class ListingData(
  val jpListing: JpListing?,
  val meta: ListingDetailsMeta? = null,
)
