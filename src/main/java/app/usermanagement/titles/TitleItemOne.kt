/*
 * Serializable singleton used as the item of the first titled tab.
 */
package app.usermanagement.titles

import kotlinx.serialization.Serializable

@Serializable
object TitleItemOne
