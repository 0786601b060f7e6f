package repository

import app.data.driveup.DriveUpListingRequests

/**
 * Wraps the drive-up listing request source for callers of this repository.
 */
class DriveUpRepository(private val remoteDataSource: DriveUpListingRequests) {
}
