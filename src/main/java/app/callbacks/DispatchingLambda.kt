/*
 * Runs one of many small lambda bodies from a single `Function1` class, picked by `selector` and
 * always casting the argument to the type that branch expects. Some branches only check the
 * argument's type and then return `Unit` or the argument itself. Others set a navigation or
 * semantics option, restore saved text link styles, or pass the argument to a static function and
 * return what it returns. The last branch rebuilds a saveable mutable state, and a selector paired
 * with the wrong argument type throws `ClassCastException`.
 */
package app.callbacks

import actions.Action
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.streetview.StreetViewPanoramaEventListeners
import com.stripe.android.attestation.AttestationViewModel
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerViewModel
import com.stripe.android.financialconnections.lite.di.Di_2
import com.stripe.android.link.ui.PrimaryButtonKt
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder
import com.stripe.android.paymentelement.embedded.content.NullUiDefinitionFactoryHelper
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import com.stripe.android.uicore.elements.TextFieldIcon
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.android.uicore.forms.FormFieldEntry
import conversation.ConversationItem
import financial.ConnectionsContext
import androidx.compose.ui.text.input.TextFieldValue
import lambdas.IndexedLambda
import maps.MapMarker
import messagelog.MessageLogItem
import androidx.navigation.NavOptionsBuilder
import network.ApiRequest
import androidx.compose.runtime.MutableState
import runtime.MutationPolicy
import runtime.SaveableMutableValue
import androidx.compose.ui.semantics.ScrollAxisRange
import semantics.SemanticsExtensions
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import snapshots.SnapshotValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import text.TextSavers
import valuecache.ValueCache
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * One function class that runs one of several lambdas, chosen by [selector].
 */
class DispatchingLambda(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            0 -> {
                argument as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }
            1 -> {
                val builder = argument as NavOptionsBuilder
                // With `launchSingleTop` set, navigating to a destination that is already on top
                // of the back stack reuses it instead of pushing a second copy.
                builder.launchSingleTop = true
                Unit
            }
            // This branch and branch 5 return the argument unchanged once its type is checked.
            2 -> argument as ValueCache.Entry
            3 -> {
                argument as SemanticsPropertyReceiver
                Unit
            }
            4 -> {
                argument as String
                Unit
            }
            5 -> argument as ConversationItem
            6 -> {
                val item = argument as MessageLogItem
                MessageLogView.y
                item
            }
            7 -> {
                SemanticsExtensions.configure(argument as SemanticsPropertyReceiver)
                Unit
            }
            8 -> {
                val receiver = argument as SemanticsPropertyReceiver
                // The same kind of lambda supplies both the current value and the maximum value of
                // the scroll range.
                val range = ScrollAxisRange(IndexedLambda(7), IndexedLambda(7))
                val key = SemanticsKeys.scrollAxisRange
                receiver.set(key, range)
                Unit
            }
            9 -> {
                // Restores four optional styles; false or null marks an absent one
                val list = argument as List<*>
                // The list must have at least four elements, or indexing throws. For example,
                // `[false, s1, null, s2]` restores to `TextLinkStyles(null, style1, null,
                // style2)`, where `style1` and `style2` are restored from `s1` and `s2`.
                val first = list[0]
                val saver = TextSavers.spanStyleSaver
                // The saver's restore function is cast to an untyped function so it can take the
                // raw saved entries.
                val restore = saver.restore as Function1<Any?, Any?>
                val firstStyle = if (first == false || first == null) null else restore.invoke(first) as SpanStyle?
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore.invoke(second) as SpanStyle?
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore.invoke(third) as SpanStyle?
                val fourth = list[3]
                var fourthStyle: SpanStyle? = null
                if (fourth != false && fourth != null) {
                    fourthStyle = restore.invoke(fourth) as SpanStyle?
                }
                TextLinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            // Branches 10 through 28 each cast the argument, pass it to one static function and
            // return that function's result unchanged.
            10 -> Di_2.a(argument as ConnectionsContext)
            11 -> {
                argument as Action.Payload
                Unit
            }
            12 -> MarkerKt.a0(argument as MapMarker)
            13 -> MarkerKt.I(argument as MapMarker)
            14 -> StreetViewPanoramaEventListeners.a(argument as com.google.android.gms.maps.model.a_2)
            15 -> AttestationViewModel.g0(argument as CreationExtras)
            16 -> PassiveChallengeWarmerViewModel.h0(argument as CreationExtras)
            17 -> PrimaryButtonKt.d(argument as SemanticsPropertyReceiver)
            18 -> SignUpViewModel.g0(argument as SignUpScreenState)
            19 -> DefaultLinkInlineInteractor.d(argument as LinkInlineState)
            20 -> StripeApiRepository.c(argument as ApiRequest)
            21 -> DefaultEmbeddedContentHelper.c(argument as EmbeddedConfirmationStateHolder.State)
            22 -> NullUiDefinitionFactoryHelper.a(argument as InlineSignupViewState)
            23 -> PaymentSheetViewModel.m0(argument as ConfirmationHandler.State)
            24 -> USBankAccountFormViewModel.p0(argument as FormFieldEntry)
            25 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.b(argument as PaymentSheetScreen)
            26 -> SaveForFutureUseController.b(argument as Boolean)
            27 -> PhoneNumberController.a(argument as PhoneNumberFormatter)
            28 -> TextFieldUIKt.l(argument as TextFieldIcon.Dropdown.Item)
            else -> {
                // Rebuilds a saved mutable state, restoring its value with the text field value saver
                val state = argument as MutableState<*>
                // A MutableState that is not also a SnapshotValue fails here with
                // IllegalArgumentException, before any restore runs.
                require(state is SnapshotValue<*>)
                var restored: Any? = null
                // A null saved value stays null, and only a non-null one goes through the text
                // field value saver.
                if (state.value != null) {
                    val value = state.value
                    restored = (TextFieldValue.saver.restore as Function1<Any?, Any?>).invoke(value!!)
                }
                // The new state keeps the original mutation policy, so it decides whether values
                // are equal the same way the saved state did.
                val policy = state.policy as MutationPolicy<Any?>
                SaveableMutableValue(restored, policy)
            }
        }
    }
}
