package repository

import app.gallery.model.PlacementSession
import kotlinx.coroutines.flow.Flow

/**
 * Asks the server for the layouts of a view and keeps the last answer for the SDK's screens.
 */
interface LayoutRepository {
    /** The last answer of [getExperience], without a new request. */
    fun getSavedPlacement(): Flow<PlacementSession?>

    fun getExperience(
        viewName: String,
        colorMode: String,
        attributes: Map<String, String?>?,
    ): Flow<PlacementSession?>
}
