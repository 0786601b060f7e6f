package repository

import app.data.driveup.DriveUpListingRequests

/**
 * Wraps the drive-up listing request source for callers of this repository.
 */
class DriveUpRepository(private val remoteDataSource: DriveUpListingRequests) {
    /** The drive-up listing request source that the drive-up manager sends its requests through. */
    val dataSource: DriveUpListingRequests get() = remoteDataSource
}
