/*
 * Stateless serializable singleton used as the listings route key.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
object ListingsRoute
