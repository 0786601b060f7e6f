/*
 * Enum of offer positions, each paired with its string value.
 */
package ui.model

enum class OfferPosition(val value: String) {
  OFFER_POSITION("OFFER_POSITION");

  companion object
}
