/*
 * Declares an empty serializable class left open so other classes can extend it.
 */
package request

import kotlinx.serialization.Serializable

@Serializable
open class PaymentRequest
