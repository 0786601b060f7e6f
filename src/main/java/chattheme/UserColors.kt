package chattheme

import androidx.annotation.ColorInt

/**
 * Colours the app sets over the chat's theme. A null value leaves that colour to the theme.
 */
data class UserColors(
    @ColorInt val primaryColor: Int? = null,
    @ColorInt val onPrimaryColor: Int? = null,
    @ColorInt val messageColor: Int? = null,
    @ColorInt val onMessageColor: Int? = null,
    @ColorInt val actionColor: Int? = null,
    @ColorInt val onActionColor: Int? = null,
    @ColorInt val inboundMessageColor: Int? = null,
    @ColorInt val onBusinessMessageColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val onBackgroundColor: Int? = null,
    @ColorInt val notifyColor: Int? = null,
    @ColorInt val onNotifyColor: Int? = null,
    @ColorInt val errorColor: Int? = null,
    @ColorInt val onErrorColor: Int? = null,
    @ColorInt val onSecondaryAction: Int? = null,
)
