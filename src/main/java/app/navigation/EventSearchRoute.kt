/*
 * Route object that also implements java.io.Serializable, alongside kotlinx serialization.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
object EventSearchRoute : java.io.Serializable
