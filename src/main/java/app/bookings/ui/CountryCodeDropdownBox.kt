/*
 * Draws a phone country-code field with a panel under it. It runs as the body of a composable
 * lambda that receives its scope, composer and change flags from the caller. The current
 * PhoneNumberInput supplies the field's text and, through CountryPickerLambda, the country-code
 * button. onSelect is wrapped in a remembered callback that is rebuilt when it or the selection
 * changes. One expanded state is read for the panel's open flag and is also handed to the button,
 * the panel content and a remembered reset function, so all of them act on the same state.
 */
package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape

internal class CountryCodeDropdownBox(
    private val selected: PhoneNumberInput,
    private val textStyle: KeyboardOptions,
    private val onSelect: (PhoneNumberInput) -> Unit,
    private val label: String,
    private val expanded: MutableState<Boolean>,
) : Function3<Any, Composer, Int, Any> {

    override fun invoke(scope: Any, composer: Composer, flags: Int): Any {

        val boxScope = scope as S0.f2_2

        // Bits 1 and 2 (mask 6) describe scope. When both are 0 the caller does not know whether
        // it changed, so the composer is asked, with changedInstance when bit 3 is set, and 4
        // (changed) or 2 (same) is added. Example: flags 0 with a new scope gives dirty 4.
        val dirty = if ((flags and 6) == 0) {
            flags or (if (if ((flags and 8) == 0) composer.changed(boxScope) else composer.changedInstance(boxScope)) 4 else 2)
        } else {
            flags
        }

        // The body is skipped only when the masked bits equal 18: bit 1 (scope same) and bit 4
        // set, bit 0 clear. Example: dirty 18 while skipping skips, while dirty 20, a changed
        // scope, masks to 16 and redraws.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = boxScope.b()
            val text     = selected.phoneNumber
            val options  = KeyboardOptions.a(textStyle, 4, 0, 123)

            composer.startReplaceGroup(-1633490746)
            val onValuePicked = onSelect
            // The non-short-circuit or makes both changed calls run on every pass, so the
            // composer's reads stay in the same order. The callback is rebuilt if either onSelect
            // or selected differs.
            val key = composer.changed(onValuePicked) or composer.changed(selected)
            var afterSelectionComplete = composer.rememberedValue()
            if (key || afterSelectionComplete == Composer.Empty) {
                // It is cast to (String) -> Unit where it is passed below as the field's change
                // callback.
                afterSelectionComplete = app.booking.ui.NavigatorCallback(2, onValuePicked, selected)
                composer.updateRememberedValue(afterSelectionComplete)
            }
            composer.endReplaceGroup()

            val expandedState = expanded
            // This wraps CountryPickerLambda with kind 0, which draws the country-code button for
            // selected and gets expandedState.
            val flagSlotContent = d1.f_2.c(
                -142070422,
                CountryPickerLambda(0, selected, expandedState),
                composer
            )
            MapSearchBar.drawSearchBar(
                modifier,
                afterSelectionComplete as (String) -> Unit,
                text,
                null,
                label,
                true,
                null,
                null,
                false,
                false,
                null,
                options,
                KeyboardActions.d,
                null,
                null,
                flagSlotContent,
                null,
                composer,
                3072,
                196608,
                92096
            )

            // ── Dropdown panel ────────────────────────────────────────────────
            val menuModifier = boxScope.a().height(312).padding(
                Dimens.menuPadding
            )

            val isOpen    = expandedState.value
            // The offset packs x (0f) in the high 32 bits and y in the low 32. Masking with
            // 0xffffffffL stops a negative y's sign bit from spreading into x when its Int bits
            // widen to Long. Because 0f has raw bits 0, the high half stays 0 for any y.
            val elevation = Dimens.menuOffset
            // Menu offset packed as (x = 0, y = elevation)
            val offset    = (0f.toRawBits().toLong() shl 32) or (elevation.toRawBits().toLong() and 0xffffffffL)
            val color     = SemanticColors.menuBackground
            val shape     = RoundedCornerShape(ColorRef.cornerRadius)
            composer.startReplaceGroup(5004770)

            // It is remembered with no key, so the function built on first composition, holding
            // expandedState, is reused on every later pass.
            var resetFn = composer.rememberedValue()
            if (resetFn == Composer.Empty) {
                resetFn = B0.k0_2(3, expandedState)
                composer.updateRememberedValue(resetFn)
            }
            composer.endReplaceGroup()

            // The panel content is CountryDropdownMenuContent, given the same selection, callback
            // and expanded state as the field.
            val menuContent = d1.f_2.c(
                -164205531,
                CountryDropdownMenuContent(
                    selected,
                    onValuePicked,
                    expandedState
                ),
                composer
            )

            // This call receives the open flag, the reset function, the panel modifier, the packed
            // offset, the shape, the color and the content.
            S0.n_2.a(
                isOpen,
                resetFn as () -> Unit,
                menuModifier,
                offset,
                null,
                null,
                shape,
                color,
                0.0f,
                0.0f,
                menuContent,
                composer,
                12586032,
                1840
            )
        }

        // Unit is returned to satisfy Function3's Any result type.
        return Unit
    }
}
