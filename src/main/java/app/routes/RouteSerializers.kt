package app.routes

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route without arguments.
 */
@Serializable
object RouteSerializers
