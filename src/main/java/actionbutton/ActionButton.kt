/*
 * Holds the immutable data for one action button: its label, target link, fallback, support and
 * loading flags, display size and source type.
 */
package actionbutton

import analytics.model.SourceType
import analytics.model.ViewSizeMode

data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: ViewSizeMode = ViewSizeMode.FULL,
    val sourceType: SourceType = SourceType.BOT
)
