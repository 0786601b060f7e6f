/*
 * Holds one order as a serializable record, reading the identifier from the "orderIdentifier" key
 * and the date from "dateString" through DateTimeSerializer.
 */
package app.telvato

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class Order(
  @SerialName("orderIdentifier")
  val identifier: String,
  val total: String,
  val currencyCode: String,
  @SerialName("dateString")
  @Serializable(DateTimeSerializer::class)
  val date: DateTime,
)
