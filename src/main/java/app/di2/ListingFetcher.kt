/*
 * Declares one suspending call that takes a consent-wall model and returns another one, or null.
 */
package app.di2

import app.account.ConsentWallModel

interface ListingFetcher {

    suspend fun fetchListing(consentModel: ConsentWallModel): ConsentWallModel?

}
