package chattheme

/**
 * The chat's colour theme as the messaging settings send it: each value is a colour string
 * ("#RRGGBB", "#AARRGGBB" or a colour name) that MessagingTheme.ThemeFactory parses, falling back
 * to the app's colour resource when a string is malformed.
 */
data class ColorTheme(
    val primaryColor: String,
    val primaryTextColor: String,
    val messageColor: String,
    val messageTextColor: String,
    val actionColor: String,
    val actionTextColor: String,
    val inboundMessageColor: String,
    val textColor: String,
    val cardColor: String,
    val backgroundColor: String,
    val surfaceColor: String,
    val notifyColor: String,
    val successColor: String,
    val errorColor: String,
    val errorTextColor: String,
    val disabledColor: String,
    val iconColor: String,
    val secondaryActionTextColor: String,
)
