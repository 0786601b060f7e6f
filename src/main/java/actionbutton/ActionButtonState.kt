/*
 * Describes how a button is drawn and what its click reports: text, link, optional colours,
 * loading flag, size and source type, with defaults for a blank, supported, full-size button.
 */
package actionbutton

import analytics.model.SourceType
import analytics.model.ViewSizeMode

data class ActionButtonState(
    val text: String = "",
    val uri: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: ViewSizeMode = ViewSizeMode.FULL,
    val loadingColor: Int? = null,
    val sourceType: SourceType = SourceType.BOT
)
