/*
 * Immutable view state: colors are Int values defaulting to 0, text fields default to empty, and
 * changes are made through copy().
 */
package conversation.extension.ui

internal data class ConversationExtensionState(
    val contentState: ButtonMapper = ButtonMapper.IDLE,
    val iconColor: Int = 0,
    val backgroundColor: Int = 0,
    val buttonBackgroundColor: Int = 0,
    val textColor: Int = 0,
    val buttonColor: Int = 0,
    val indicatorColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
    val focusedStateBorderColor: Int = 0,
    val title: String = "",
    val url: String = "",
    val userAgent: String = "",
    val showBackButton: Boolean = false,
)
