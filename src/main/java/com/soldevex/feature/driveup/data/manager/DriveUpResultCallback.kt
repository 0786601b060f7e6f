/*
 * Forwards the drive-up list and the error unchanged to the wrapped callback.
 */
package com.soldevex.feature.driveup.data.manager

import listings.DriveUpListing

class DriveUpResultCallback constructor(private var callback: (List<DriveUpListing>?, Throwable?) -> Unit) : (List<DriveUpListing>?, Throwable?) -> Unit {
    override fun invoke(driveups: List<DriveUpListing>?, exception: Throwable?) {
        callback(driveups, exception)
    }
}
