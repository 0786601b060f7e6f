/*
 * One class covers two lambdas, chosen by kind. With kind 0 it is a composable lambda taking a
 * composer and flags, and it draws CountryCodes.ActionButton with the selection's country code and
 * a remembered ActionInvoker built on the expanded state. Any other kind compares its two
 * arguments with first and second by equality and returns the Boolean.
 */
package app.bookings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.booking.ui3.ActionInvoker

internal class CountryPickerLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val countryName = (first as PhoneNumberInput).countryCode
                // The button is skipped only when the low two bits are exactly 2 and the composer
                // is skipping. Flags 3 (bit 0 set) always redraw.
                if ((((p2 as Number).toInt() and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    var function = composer.rememberedValue()
                    if (function == Composer.Empty) {
                        function = ActionInvoker(1, second as MutableState<*>)
                        composer.updateRememberedValue(function)
                    }
                    composer.endReplaceGroup()
                    CountryCodes.ActionButton(null, countryName, function as () -> Unit, composer, 384)
                }
                return Unit
            }
            else -> {
                val left = p1 as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                val right = p2 as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                return left == first && right == second
            }
        }
    }
}
