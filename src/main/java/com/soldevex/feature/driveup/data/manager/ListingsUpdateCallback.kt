/*
 * Applies a nearby-search result to the manager. hasDriveUps is true only for a non-empty list, a
 * null list publishes an empty one, and the error is not used.
 */
package com.soldevex.feature.driveup.data.manager

import listings.DriveUpListing

class ListingsUpdateCallback constructor(private val imp : DriveUpManagerImp) : (List<DriveUpListing>?, Throwable?) -> Unit {
        override fun invoke(driveUps: List<DriveUpListing>?, err: Throwable?) {
            imp.hasDriveUps = driveUps != null && driveUps.isNotEmpty()
            imp.driveUps.value = driveUps ?: emptyList()
        }
    }
