/*
 * Carries optional text styling values for kotlinx serialization; every field defaults to null, so
 * absent keys stay unset.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, apart from this class's Kotlin package and name.
 */
@Serializable
@SerialName("com.raltetia.network.model.TextStylingProperties")
data class TextStylingProperties(
  val textColor: ThemeColor? = null,
  val fontSize: Float? = null,
  val fontFamily: String? = null,
  val fontWeight: FontWeight? = null,
  val lineHeight: Float? = null,
  val horizontalTextAlign: FontJustification? = null,
  val baselineTextAlign: FontBaselineAlignment? = null,
  val fontStyle: FontStyle? = null,
  val textTransform: TextTransform? = null,
  val letterSpacing: Float? = null,
  val textDecoration: TextDecoration? = null,
  val lineLimit: Int? = null
)
