/*
 * Scans a text value for a placeholder and turns it into a checkout UI instruction: an
 * offer-position state change, a fixed total-offers text token, or a reset when nothing applies.
 */
package app.style.convert

import app.offer.placeholder.CheckoutUiModel
import app.offer.placeholder.PlaceholderType
import com.raltetia.core.model.placement.OfferLayout

/**
 * Resolves a state placeholder in [value] to the offer position or the total offer count.
 */
class PlacementBinding(
    val value: String,
    val fallback: String?,
    val layout: OfferLayout?,
) {
    fun resolveDynamicValue(): CheckoutUiModel {
        // Only the first placeholder match is read, and a value with no match resets at once.
        val match = PlaceholderPatterns.placeholderPattern.e(value) ?: return CheckoutUiModel.Reset

        // Drop the two-character markers on each side of the placeholder.
        val content = match.value.substring(2, match.value.length - 2)

        // Parts are tried in order, and the first state key found in either key set decides the
        // result, so later parts are ignored. Parts failing the state pattern are skipped.
        for (part in content.split('|')) {
            if (!PlaceholderPatterns.stateKeyPattern.a(part)) continue
            val key = stripPrefix(key = LayoutKeyPrefix.STATE, p = part)

            when {
                key in PlaceholderPatterns.offerPositionKeys ->
                    return CheckoutUiModel.StateChange(
                        type = PlaceholderType.OFFER_POSITION
                    )
                key in PlaceholderPatterns.totalOffersKeys ->
                    return CheckoutUiModel.TextValue("%^TOTAL_OFFERS^%")
            }
        }
        return CheckoutUiModel.Reset
    }

    private companion object {
        /**
         * Removes the prefix's value plus a dot only at the start, so with prefix value P, "P.k"
         * becomes "k", and a part without that prefix is returned unchanged.
         */
        private fun stripPrefix(key: LayoutKeyPrefix, p: String): String =
            p.removePrefix("${key.value}.")

        private fun extractKeyName(key: LayoutKeyPrefix, p: String): String = stripPrefix(key, p).substringAfterLast('.')
    }
}
