/*
 * Checkout flow kinds, each serialized under its SerialName, so renaming a constant keeps its wire
 * value.
 */
package com.soldevex.feature.checkout.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CheckoutType {
    @SerialName("park_only")
    PARK_ONLY,

    @SerialName("pay_on_arrival")
    PAY_ON_ARRIVAL,

    @SerialName("rebook")
    REBOOK,

    @SerialName("extend")
    EXTEND,

    @SerialName("pay_on_exit")
    PAY_ON_EXIT,

    @SerialName("start_stop")
    START_STOP,
}
