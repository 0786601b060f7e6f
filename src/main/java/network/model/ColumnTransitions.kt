/*
 * Serializable wrapper holding one optional ColumnStyle, null when the field is absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ColumnTransitions public constructor(
  val own: ColumnStyle? = null,
) {
  public companion object {
  }
}
