/*
 * Describes Google Pay settings: an enabled flag, a numeric environment and a mutable availability
 * status.
 */
package com.soldevex.data.manager.payment

interface GooglePayConfig {
    val enabled: Boolean

    val environment: Int

    var status: Status

    enum class Status {
        AVAILABLE,
        UNAVAILABLE,
        UNKNOWN
    }
}
