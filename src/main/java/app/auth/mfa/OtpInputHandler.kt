/*
 * Acts as a one-argument function whose behaviour is chosen by kind, and casts its untyped fields
 * differently for each kind. Kind 0 spreads typed digits over a six-field OTP row held in state,
 * moves focus through the FocusTarget list in target and reports the code through the callback in
 * handler. Kind 1 sets up a member action button, and any other kind forwards to the OTP element.
 */
package app.auth.mfa

import app.compose.focus.FocusController
import app.compose.focus.FocusTarget
import app.dialog.MiscMapLambda
import app.compose.state.ObservableList
import app.text.Ranges
import app.text.input.FieldValue
import app.ui.dialog.DialogSpec
import app.usermanagement.MemberActionClick
import app.usermanagement.MemberActionHandler
import app.usermanagement.model.MemberOption
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.ManagedUser
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.OTPElementUIKt

/**
 * Handlers selected by [kind]: OTP field input, member action button setup and OTP element content.
 */
class OtpInputHandler(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val handler: Any?,
    @JvmField val state: Any?,
) : (Any?) -> Any? {

    /**
     * Sets kind to 1 and stores actions in target, option in handler and user in state, which are
     * the slots the kind 1 branch reads back.
     */
    constructor(actions: MemberActionHandler, option: MemberOption, user: ManagedUser, index: Int) :
        this(index, 1, actions, option, user)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val raw = input as FieldValue
                // Non-digits are dropped, so "4a" counts as the single digit "4" and a lone letter
                // yields an empty string.
                val digits = raw.annotated.text.filter { it.isDigit() }
                val focusTargets = target as List<*>
                val fields = state as ObservableList<FieldValue>
                val onCodeChanged = handler as (String) -> Unit
                when {
                    // Autofill of multi-digit
                    digits.length >= 6 -> {
                        // Six or more digits overwrite all six fields from position 0, whatever
                        // index is, and any extra digits are ignored.
                        val finalText = digits.take(6)
                        finalText.forEachIndexed { i, c ->
                            fields[i] = FieldValue(c.toString(), Ranges.range(1, 1))
                        }
                        FocusTarget.request(focusTargets[5] as FocusTarget)

                        // Reports the six digits directly instead of joining the fields.
                        onCodeChanged(finalText)
                    }
                    // Pasted digits
                    digits.length > 1 -> {
                        // Limits the paste to the fields from index to the end: at index 4, "789"
                        // writes "7" and "8" to fields 4 and 5 and focuses field 5.
                        val availableSlots = 6 - index

                        val finalText = digits.take(availableSlots)
                        // Update text fields
                        finalText.forEachIndexed { i, c ->
                            fields[index + i] = FieldValue(c.toString(), Ranges.range(1, 1))
                        }
                        // Calculate next field index to focus
                        val nextIndex = (index + finalText.length - 1).coerceAtMost(5)
                        // Focus lands on the last field written, so index 0 with "12" focuses
                        // field 1.
                        FocusTarget.request(focusTargets[nextIndex] as FocusTarget)

                        // Report the code joined from all fields
                        onCodeChanged(fields.joinToString("", transform = ResultMapper(0) as (FieldValue) -> CharSequence))
                    }
                    // Single digit input
                    else -> {
                        val currentFieldValue = fields[index].annotated.text
                        val singleDigit = digits.take(1)

                        // Input with no digits clears this field.
                        fields[index] = FieldValue(singleDigit, Ranges.range(singleDigit.length, singleDigit.length))
                        // Move focus forward when an empty field receives a digit
                        if (index < 5) {
                            // A digit that replaces an existing one leaves focus where it is, and
                            // field 5 never moves focus forward.
                            if (currentFieldValue.isEmpty() && singleDigit.isNotEmpty()) {
                                FocusTarget.request(focusTargets[index + 1] as FocusTarget)
                            }
                        }
                        // Report the code joined from all fields
                        onCodeChanged(fields.joinToString("", transform = MiscMapLambda(1) as (FieldValue) -> CharSequence))
                    }
                }
                return Unit
            }
            1 -> {
                val button = input as DialogSpec.Builder.Button
                button.textRes = 2132083306
                val option = handler as MemberOption
                val user = state as ManagedUser
                val position = index
                val actions = target as MemberActionHandler
                // The click handler captures this instance's action handler, option, user and
                // position.
                button.onClick = MemberActionClick(actions, option, user, position)
                return Unit
            }
            else -> {
                val value = input as FieldValue
                val element = handler as OTPElement
                val position = index
                // Returns the result of the OTP element call, while kinds 0 and 1 return Unit.
                return OTPElementUIKt.a(target as String, element, position, state as FocusController, value)
            }
        }
    }
}
