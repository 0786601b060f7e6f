/*
 * Stateless serializable singleton used as the error screen's route key.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
object ErrorRoute
