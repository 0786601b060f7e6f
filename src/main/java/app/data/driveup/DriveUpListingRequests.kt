package app.data.driveup

import api.consumer.ApiRequestFactory
import handler.DataHandler
import app.places3.RequestKey
import app.places3.RequestTarget

/**
 * Holds the request factory, data handler and request group for DriveUp listing requests.
 */
class DriveUpListingRequests(
    val jpRequestFactory: ApiRequestFactory,
    val dataHandler: DataHandler
)
{
    /**
     * The group key shared by listing requests, created with the IGNORE policy.
     */
    val callbackDataListing = RequestKey("driveup_listing_group", RequestTarget.IGNORE)
}
