/*
 * Maps a disruption model to a domain disruption.
 */
package app.remote.price

import payment.Disruption

/**
 * A null description becomes an empty string.
 */
fun DisruptionModel.toDomain() = Disruption (
    description = description ?: ""
)
