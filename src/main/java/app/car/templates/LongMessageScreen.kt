package app.car.templates

import androidx.car.app.E_2
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarText
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.u_2
import androidx.car.app.CarContext
import app.R
import app.constraints.ActionRules
import app.constraints.TextRules
import java.util.Collections

class LongMessageScreen(
    carContext: CarContext,
    @JvmField val title: String?,
    @JvmField val body: String?,
    @JvmField val actionText: String?,
    @JvmField val isRefreshable: Boolean,
) : E_2(carContext) {

    // Bit 4 of mask drops body, bit 8 drops actionText
    constructor(carContext: CarContext, title: String?, body: String?, actionText: String?, mask: Int) : this(
        carContext,
        title,
        if ((mask and 4) != 0) null else body,
        if ((mask and 8) != 0) null else actionText,
        false,
    )

    /**
     * A missing title or body falls back to a string resource.
     */
    override fun c(): u_2 {
        val context = a
        val longMessageBuilder = LongMessageTemplate.a_2(title ?: context.getString(R.string.had_conversation_result))
        val headerAction = Action.a
        ActionRules.HEADER.validate(Collections.singletonList(headerAction))
        longMessageBuilder.d = headerAction
        val bodyText = CarText(body ?: context.getString(R.string.deep_renderer_got_an_error))
        longMessageBuilder.a = bodyText
        TextRules.TITLE.validate(bodyText)
        // The action strip is built only when there is action text.
        if (actionText != null) {
            val stripBuilder = ActionStrip.a_2()
            // Mask 45 is 0x20 + 8 + 4 + 1: no text resource, no color, usable while driving; bit 8
            // has no effect there and the click does nothing.
            stripBuilder.a(
                CarActionFactory.createTextAction(
                    text_resid = null,
                    text = actionText,
                    carContext = context,
                    onClick = {
                    },
                    mask = 45
                )
            )
            val strip = stripBuilder.b()
            ActionRules.STRIP.validate(strip.a())
            longMessageBuilder.c = strip
        }
        return longMessageBuilder.a()
    }
}
