/*
 * Builds the chat screen's palette of color ints and keeps it as one value object.
 * ThemeFactory.create fills each slot from a UserColors override when one is non-null. Otherwise
 * it parses the matching ColorTheme string, and if that string does not parse it reads a bundled
 * color resource; resolveColor handles those last two steps. Some slots skip the override or the
 * string and go straight to a resource. EMPTY supplies a theme whose colors are all 0.
 */
package app.messaging5

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import chattheme.ColorTheme
import chattheme.UserColors

/**
 * Each field holds a packed ARGB color int as returned by Color.parseColor or
 * ContextCompat.getColor; as a data class, two themes are equal only when every color matches.
 */
data class MessagingTheme(
    val primaryColor: Int,
    val onPrimaryColor: Int,
    val messageColor: Int,
    val onMessageColor: Int,
    val actionColor: Int,
    val onActionColor: Int,
    val inboundMessageColor: Int,
    val onBusinessMessageColor: Int,
    val cardColor: Int,
    val onCardColor: Int,
    val backgroundColor: Int,
    val onBackgroundColor: Int,
    val elevatedColor: Int,
    val onElevatedColor: Int,
    val notifyColor: Int,
    val onNotifyColor: Int,
    val successColor: Int,
    val onSuccessColor: Int,
    val errorColor: Int,
    val onErrorColor: Int,
    val disabledColor: Int,
    val iconColor: Int,
    val secondaryActionColor: Int,
    val onSecondaryAction: Int,
    val onInputColor: Int,
    val inputColor: Int
) {

    /**
     * Keeps no state, so create and resolveColor need nothing but their arguments.
     */
    object ThemeFactory {

        /**
         * with(userColors) makes this the UserColors, so each this.x below reads the caller's
         * nullable override, not the theme being built; e.g. primaryColor null with
         * colorTheme.primaryColor "#3366FF" gives 0xFF3366FF, while "not-a-color" gives the
         * inAppChat_primary_color resource.
         */
        fun create(context: Context, colorTheme: ColorTheme, userColors: UserColors) = with(userColors) {
            // Only slots written with ?: honour an override; cardColor, successColor, iconColor,
            // inputColor and the like always come from the theme string or a resource, and
            // secondaryActionColor reads its resource without any theme string.
            MessagingTheme(
                primaryColor = this.primaryColor ?: resolveColor(R.color.inAppChat_primary_color, context, colorTheme.primaryColor),
                onPrimaryColor = this.onPrimaryColor ?: resolveColor(R.color.inAppChat_primary_text_color, context, colorTheme.primaryTextColor),
                messageColor = this.messageColor ?: resolveColor(R.color.inAppChat_message_color, context, colorTheme.messageColor),
                onMessageColor = this.onMessageColor ?: resolveColor(R.color.inAppChat_message_text_color, context, colorTheme.messageTextColor),
                actionColor = this.actionColor ?: resolveColor(R.color.inAppChat_action_color, context, colorTheme.actionColor),
                onActionColor = this.onActionColor ?: resolveColor(R.color.inAppChat_action_text_color, context, colorTheme.actionTextColor),
                inboundMessageColor = this.inboundMessageColor ?: resolveColor(R.color.inAppChat_inbound_message_color, context, colorTheme.inboundMessageColor),
                onBusinessMessageColor = this.onBusinessMessageColor ?: resolveColor(R.color.inAppChat_onCardColor_text_color, context, colorTheme.textColor),
                cardColor = resolveColor(R.color.inAppChat_card_color, context, colorTheme.cardColor),
                onCardColor = resolveColor(R.color.inAppChat_onCardColor_text_color, context, colorTheme.textColor),
                backgroundColor = this.backgroundColor ?: resolveColor(R.color.inAppChat_background_color, context, colorTheme.backgroundColor),
                onBackgroundColor = this.onBackgroundColor ?: resolveColor(R.color.inAppChat_onCardColor_text_color, context, colorTheme.textColor),
                elevatedColor = resolveColor(R.color.inAppChat_surface_color, context, colorTheme.surfaceColor),
                onElevatedColor = resolveColor(R.color.inAppChat_onCardColor_text_color, context, colorTheme.textColor),
                notifyColor = this.notifyColor ?: resolveColor(R.color.inAppChat_notify_color, context, colorTheme.notifyColor),
                onNotifyColor = this.onNotifyColor ?: ContextCompat.getColor(context, R.color.inAppChat_notify_text_color),
                successColor = resolveColor(R.color.inAppChat_success_color, context, colorTheme.successColor),
                onSuccessColor = resolveColor(R.color.inAppChat_background_color, context, colorTheme.backgroundColor),
                errorColor = this.errorColor ?: resolveColor(R.color.inAppChat_error_color, context, colorTheme.errorColor),
                onErrorColor = this.onErrorColor ?: resolveColor(R.color.inAppChat_onErrorColor_text_color, context, colorTheme.errorTextColor),
                disabledColor = resolveColor(R.color.inAppChat_disable_color, context, colorTheme.disabledColor),
                iconColor = resolveColor(R.color.inAppChat_icon_color, context, colorTheme.iconColor),
                secondaryActionColor = ContextCompat.getColor(context, R.color.inAppChat_secondary_action_color),
                onSecondaryAction = this.onSecondaryAction ?: resolveColor(R.color.inAppChat_secondary_action_text_color, context, colorTheme.secondaryActionTextColor),
                onInputColor = resolveColor(R.color.inAppChat_onCardColor_text_color, context, colorTheme.textColor),
                inputColor = resolveColor(R.color.inAppChat_background_color, context, colorTheme.backgroundColor),
            )
        }

        // Parses the theme color, falling back to the given color resource when it is malformed.
        fun resolveColor(fallbackColorResId: Int, context: Context, colorString: String) = try {
            // Accepts #RRGGBB, #AARRGGBB or a named color; e.g. "#80FF0000" yields 0x80FF0000, and
            // six hex digits get alpha 0xFF.
            Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            // Unknown names and wrong-length hex such as "#12" land here, so a bad theme entry
            // falls back to the packaged color instead of crashing.
            ContextCompat.getColor(context, fallbackColorResId)
        } catch (e: StringIndexOutOfBoundsException) {
            // Strings too short to index take the same resource fallback; any other exception
            // still propagates.
            ContextCompat.getColor(context, fallbackColorResId)
        }
    }

    /**
     * Every color is 0, which Android reads as fully transparent black, so anything drawn with
     * EMPTY is invisible.
     */
    companion object {
        /**
         * Exposes EMPTY as a static field, so Java reads MessagingTheme.EMPTY without a Companion
         * getter.
         */
        @JvmField
        val EMPTY = MessagingTheme(
            primaryColor = 0,
            onPrimaryColor = 0,
            messageColor = 0,
            onMessageColor = 0,
            actionColor = 0,
            onActionColor = 0,
            inboundMessageColor = 0,
            onBusinessMessageColor = 0,
            cardColor = 0,
            onCardColor = 0,
            backgroundColor = 0,
            onBackgroundColor = 0,
            elevatedColor = 0,
            onElevatedColor = 0,
            notifyColor = 0,
            onNotifyColor = 0,
            successColor = 0,
            onSuccessColor = 0,
            errorColor = 0,
            onErrorColor = 0,
            disabledColor = 0,
            iconColor = 0,
            secondaryActionColor = 0,
            onSecondaryAction = 0,
            onInputColor = 0,
            inputColor = 0
        )
    }
}
