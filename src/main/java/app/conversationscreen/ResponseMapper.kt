/*
 * Converts a value in one of two ways chosen by mode. Mode 0 turns a list of chat events into a
 * FormState of field responses, and any other mode sets margins on a LinearLayout's parameters
 * according to message direction. Mismatched source or pin types throw ClassCastException.
 */
package app.conversationscreen

import analytics.model.Direction
import android.view.ViewGroup
import android.widget.LinearLayout
import app.field.FieldResponse
import app.field.FormState
import model.ChatEvent

internal class ResponseMapper(val source: Any,
                              val marginEnd: Int,
                              val marginStart: Int,
                              val marginEndAlt: Int,
                              val mode: Int
) : (Any) -> Any {
  override fun invoke(pin: Any) =
    when (mode) {
      0 -> ( pin as FormState)
        .let { pin ->
          FormState(
            fieldResponses = (source as List<ChatEvent>).map {
              // Each event yields one response keyed by key(). A select keeps only its first
              // selected value, and an empty selection gives an empty string.
              FieldResponse(
                fieldKey = it.key(),
                response = when (it) {
                  is ChatEvent.Email -> it.email
                  is ChatEvent.Select -> it.selected.firstOrNull()?.value.orEmpty()
                  is ChatEvent.Text -> it.text
                }
              )
            },
            marginEnd,
            marginStart,
            marginEndAlt
          )
        }
      else -> {
        val params: ViewGroup.MarginLayoutParams = pin as LinearLayout.LayoutParams
        // Inbound sets only marginEnd. Any other direction sets marginStart and marginEnd from
        // marginEndAlt, and no other margins are touched.
        if (source as Direction == Direction.INBOUND) {
          params.marginEnd = marginEnd
        } else {
          params.marginStart = marginStart
          params.marginEnd = marginEndAlt
        }
        Unit
      }
    }
}
