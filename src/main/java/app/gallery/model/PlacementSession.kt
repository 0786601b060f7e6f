/*
 * Models a placement session in two variants that share a session id, a token, an optional extra
 * and a placement context. One variant carries an untyped list of placements and the other carries
 * a list of plugin models. Because the class is sealed, a when over its type covers both cases.
 */
package app.gallery.model

import app.plugin.PluginModel
import com.raltetia.core.model.placement.PlacementContext

sealed class PlacementSession(
    val sessionId: String,
    val token: String,
    val sessionExtra: String?,
    val placementContext: PlacementContext,
) {
    class PlacementsSession(
        sessionId: String,
        token: String,
        sessionExtra: String?,
        placementContext: PlacementContext,
        val placements: ArrayList<*>,
    ) : PlacementSession(sessionId, token, sessionExtra, placementContext)

    class PluginSession(
        sessionId: String,
        token: String,
        sessionExtra: String?,
        placementContext: PlacementContext,
        val plugins: List<PluginModel>,
    ) : PlacementSession(sessionId, token, sessionExtra, placementContext)
}
