/*
 * Holds a referral link and its default call-to-action text, decoded through
 * kotlinx.serialization.
 */
package telvato

import kotlinx.serialization.Serializable

@Serializable
data class TelvaToResponse(
  val url: String,
  val defaultCallToAction: String
)
