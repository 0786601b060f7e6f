/*
 * Shows one long text message on the car screen as a LongMessageTemplate, with the app icon as
 * header action, a title and an optional one-button action strip. The secondary constructor maps a
 * bit mask onto the nullable title and button text and always passes false for refresh.
 * onGetTemplate substitutes string resources for a missing message or title each time the host
 * asks for the template.
 */
package app.car.templates

import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarText
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.Template
import androidx.car.app.CarContext
import app.R
import androidx.car.app.model.constraints.ActionsConstraints
import androidx.car.app.model.constraints.CarTextConstraints
import java.util.Collections

class LongMessageScreen(
    carContext: CarContext,
    @JvmField val message: String?,
    @JvmField val title: String? = null,
    @JvmField val buttonText: String? = null,
    @JvmField val isRefreshable: Boolean = false,
) : Screen(carContext) {

    // Bit 4 of mask drops title, bit 8 drops buttonText
    constructor(carContext: CarContext, message: String?, title: String?, buttonText: String?, mask: Int) : this(
        carContext,
        message,
        if ((mask and 4) != 0) null else title,
        if ((mask and 8) != 0) null else buttonText,
        false,
    )

    /**
     * A missing message or title falls back to a string resource.
     */
    override fun onGetTemplate(): Template {
        val context = carContext
        val longMessageBuilder = LongMessageTemplate.Builder(message ?: context.getString(R.string.had_conversation_result))
        val headerAction = Action.APP_ICON
        // The header action list is validated before it is set, so a rejected action throws here
        // rather than later.
        ActionsConstraints.ACTIONS_CONSTRAINTS_HEADER.validateOrThrow(Collections.singletonList(headerAction))
        longMessageBuilder.setHeaderAction(headerAction)
        val bodyText = CarText.create(title ?: context.getString(R.string.deep_renderer_got_an_error))
        longMessageBuilder.setTitle(bodyText.toCharSequence())
        // Validation runs after setTitle but before build, so a title with unsupported spans still
        // aborts the template.
        CarTextConstraints.TEXT_ONLY.validateOrThrow(bodyText)
        // The action strip is built only when there is button text.
        if (buttonText != null) {
            val stripBuilder = ActionStrip.Builder()
            // Mask 45 makes createTextAction ignore the absent resource id, skip the background
            // colour and primary flag, and accept clicks while driving; the click handler does
            // nothing.
            stripBuilder.addAction(
                CarActionFactory.createTextAction(
                    text_resid = null,
                    text = buttonText,
                    carContext = context,
                    onClick = {
                    },
                    mask = 45
                )
            )
            val strip = stripBuilder.build()
            // The single text action is checked against the simple action constraints before the
            // strip is attached.
            ActionsConstraints.ACTIONS_CONSTRAINTS_SIMPLE.validateOrThrow(strip.actions)
            longMessageBuilder.setActionStrip(strip)
        }
        return longMessageBuilder.build()
    }
}
