/*
 * Treats DRIVEUP and DRIVEUP_ONSTREET alike as drive-up markers, for a whole cluster and for a
 * single marker.
 */
package app.clustering

fun ClusterDataSource.containsDriveUpDataSource(): Boolean {
    return cluster.items.any { markerDataSource ->
        markerDataSource.markerType == MarkerType.DRIVEUP ||
            markerDataSource.markerType == MarkerType.DRIVEUP_ONSTREET
    }
}

val MarkerDataSource.isNonReservableType: Boolean
    get() = this.markerType == MarkerType.DRIVEUP || this.markerType == MarkerType.DRIVEUP_ONSTREET
