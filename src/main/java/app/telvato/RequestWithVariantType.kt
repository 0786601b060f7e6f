/*
 * Wraps a partner code and situation in a serializable request, reachable only through the
 * companion factories because the constructor is private.
 */
package app.telvato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequestWithVariantType private constructor(
  val partnerCode: String,
  val situation: String,
  @SerialName("authenticationToken")
  val authToken: String? = null,
) {
  companion object {
    fun recordOrder(partnerCode: String, situation: String) =
      RequestWithVariantType(partnerCode = partnerCode, situation = situation)

    /**
     * Positional arguments give the same result as recordOrder, with the token left at its null
     * default.
     */
    fun referrer(partnerCode: String, situation: String) =
      RequestWithVariantType(partnerCode, situation)
  }
}
