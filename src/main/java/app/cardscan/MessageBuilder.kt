/*
 * Builds styled message texts from string resources with ResourceSpannableBuilder, each call
 * creating new spans from the stored context.
 */
package app.cardscan

import com.soldevex.jp.R

import android.content.Context
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.concat
import app.text.spans.setForegroundColor
import app.text.spans.setSizeFromResource
import app.text.spans.setTypeface

class MessageBuilder(context: Context) {

    val context = context

    /**
     * Bold is applied to the whole header first, and the semibold call for the hsbc_text string
     * comes after it, so that styling is layered on top.
     */
    fun buildPrimaryMessage(): ResourceSpannableBuilder {
        return ResourceSpannableBuilder(
            context, context.getString(R.string.scan_payment_details_header_text)
        )
            .setTypeface(R.font.inter_bold)
            .setTypeface(R.font.inter_semibold, context.getString(R.string.hsbc_text))
    }

    /**
     * Same pattern as the header plus a foreground colour, returned as a CharSequence rather than
     * as the builder.
     */
    fun buildSecondaryMessage(): CharSequence {
        return ResourceSpannableBuilder(
            context, context.getString(R.string.ensure_card_visible_text)
        )
            .setForegroundColor(R.color.twelve_hundred_hours_text_color)
            .setTypeface(R.font.inter_bold)
            .setTypeface(R.font.inter_semibold, context.getString(R.string.ensure_card_visible_details))
    }

    /**
     * Takes two string resource ids: the first is styled semibold and small, the second bold and
     * tiny. Empty parts are dropped, and a space is added only when both are present. For example,
     * "A" and "B" give "A B", "" and "B" give "B", and two empty strings give "".
     */
    fun joinMessages(secondaryText: Int, expressText: Int): CharSequence {
        val spannable = ResourceSpannableBuilder(context, context.getString(secondaryText))
                .setForegroundColor(R.color.received_bubble_text_color)
                .setTypeface(R.font.inter_semibold)
                .setSizeFromResource(R.dimen.text_size_small)

        val info = ResourceSpannableBuilder(context, context.getString(expressText))
                .setForegroundColor(R.color.main_text_color)
                .setTypeface(R.font.inter_bold)
                .setSizeFromResource(R.dimen.text_size_tiny)

        var result: CharSequence = ""
        if(spannable.length > 0) {
            result = concat("", spannable)
        }
        if(info.length > 0) {
            if(result.isNotEmpty()) {
                result = concat(result, " ")
            }
            result = concat(result, info)
        }
        return result
    }

    fun joinDefaultMessages(): CharSequence {
        // Default pairing of the express parking description with the skip text.
        return joinMessages(R.string.express_parking_desc_text, R.string.express_skip_text)
    }

}
