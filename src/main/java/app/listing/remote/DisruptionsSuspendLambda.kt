package app.listing.remote

import app.remote.price.DisruptionModel

/**
 * The request block of a listing's disruptions (DefaultListingRepository.getListingDisruptions hands it to the
 * request handler): the listing's disruptions between the two formatted dates, either of which may be null.
 */
internal class DisruptionsSuspendLambda(
    private val remoteDataSource: ListingRemoteDataSource,
    private val listingId: Int,
    private val start: String?,
    private val end: String?
) : suspend () -> List<DisruptionModel> {
    override suspend fun invoke(): List<DisruptionModel> = remoteDataSource.getListingDisruptions(listingId, start, end)
}
