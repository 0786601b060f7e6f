/*
 * Text to show: nothing, a literal string, or an offer position.
 */
package ui.model

sealed interface TextContent {
  object Empty : TextContent
  data class Value(val text: String) : TextContent
  data class State(val state: OfferPosition) : TextContent
}
