/*
 * Stores one booking's date fields and optional errors, with a default id taken from a random
 * UUID's low 64 bits.
 */
package com.soldevex.feature.checkout.data.model

import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import java.util.UUID

data class MultiBookCheckoutDate(
    val id: Long = UUID.randomUUID().leastSignificantBits,
    var start: DateFieldState,
    val end: EndDateFieldState,
    val errors: List<String>? = null,
)
