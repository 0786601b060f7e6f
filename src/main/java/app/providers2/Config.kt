/*
 * Holds three serializable text values, title, message and cta, in one immutable record.
 */
package app.providers2

import kotlinx.serialization.Serializable

@Serializable
data class Config(val title: String, val message: String, val cta: String)
