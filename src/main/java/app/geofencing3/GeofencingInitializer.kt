package app.geofencing3

/**
 * Registers geofences for the locations provided by the remote data source.
 */
interface GeofencingInitializer {
    /**
     * Implementations may suspend while fetching the locations remotely.
     */
    suspend fun initialize()
}
