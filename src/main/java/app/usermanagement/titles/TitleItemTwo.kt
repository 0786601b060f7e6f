/*
 * Serializable singleton used as the item of the second titled tab.
 */
package app.usermanagement.titles

import kotlinx.serialization.Serializable

@Serializable
object TitleItemTwo
