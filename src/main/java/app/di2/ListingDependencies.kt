/*
 * Groups a context and a listing repository into one value built through the constructor.
 */
package app.di2

import android.content.Context
import app.listing.suspend.ListingRepository

class ListingDependencies(
    val context: Context,
    val listingRepository: ListingRepository
)
