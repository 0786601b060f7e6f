// Cases of the R8-merged MappingFunction1 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import bookingscreens.ScreenContent
import chatevents.ChatEvent
import chatui.ChatDefaults
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.stripe.android.core.networking.MarkdownParser
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.parsers.ConsumerSessionRefreshJsonParser
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.addresselement.AddressFormController
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.ui.core.elements.ExternalPaymentMethodsSerializer
import com.stripe.android.uicore.address.TransformAddressToElementKt
import com.stripe.android.uicore.elements.TextFieldState
import fieldstate.FieldEdit
import jsonconfig.JsonConfigBuilder
import jsonmodel.JsonValue
import jsonserializers.JsonValueSerializer
import kotlin.text.MatchResult
import lazylists.ListScope
import listitems.ListEntry
import quickreply.QuickReplyOption
import registry.Registry
import registry.RegistryEntry
import semantics.PropertyReceiver
import semantics.SemanticsProps
import serializers.AnySerializer
import serializers.DateSerializer
import serialmodules.ModuleBuilder
import stripeapi.RequestOptions
import textinput.SelectionEdit
import textlayout.TextLayoutResultHolder
import textlayout.TextRanges
import transitions.Keyframes
import wrappers.WrappedInt
import java.util.Date
        /**
         * Cases 0 and 14 share one body that only casts the argument, so an argument of another
         * type throws ClassCastException, and the result is Unit.
         */
        0, 14 -> {
            p1 as TextLayoutResultHolder
            Unit
        }
        /**
         * Case 1 returns null when the edit has no pending count; otherwise it returns a
         * SelectionEdit whose first value is the low 32 bits of the packed selection minus that
         * count.
         */
        1 -> {
            val edit = p1 as FieldEdit
            val number = edit.pendingCount()
            var result: SelectionEdit? = null
            if (number != null) {
                val value = number.toInt()
                val selection = edit.selection
                TextRanges.zero
                // The mask keeps only the low 32 bits of the selection. For example, low bits of
                // 10 and a pending count of 3 give SelectionEdit(7, 0).
                result = SelectionEdit((selection and 0xffffffffL).toInt() - value, 0)
            }
            result
        }
        /**
         * Case 2 casts the argument and reads ChatDefaults.stableFlag without using its value,
         * then returns Unit.
         */
        2 -> {
            p1 as QuickReplyOption
            ChatDefaults.stableFlag
            Unit
        }
        3 -> {
            // Case 3 configures the builder it is given in place: unknown keys are ignored,
            // lenient parsing is on, default values are not encoded and nulls are written out.
            val builder = p1 as JsonConfigBuilder
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.encodeDefaults = false
            builder.explicitNulls = true
            // All three contextual serializers go into one module, which is built and set on the
            // builder as its serializers module.
            val adapters = ModuleBuilder()
            adapters.contextual(Date::class, DateSerializer)
            adapters.contextual(Any::class, AnySerializer)
            adapters.contextual(JsonValue::class, JsonValueSerializer)
            builder.serializersModule = adapters.build()
            Unit
        }
        /**
         * Cases 4 to 7, 11 and 12 only cast the argument, sometimes also reading a static flag,
         * and return Unit.
         */
        4 -> {
            p1 as androidx.activity.a_2
            MonthlyPaymentPlanActivity.stableFlag
            Unit
        }
        5 -> {
            p1 as String
            ChatDefaults.stableFlag
            Unit
        }
        6 -> {
            p1 as ChatEvent.Reply
            Unit
        }
        7 -> {
            p1 as Boolean
            Unit
        }
        /**
         * Case 8 returns the entry's hash code boxed as the function's result.
         */
        8 -> (p1 as ListEntry).hashCode()
        /**
         * Case 9 reads Registry.descriptor without using it and returns the Keys value found for
         * the entry's key.
         */
        9 -> {
            val entry = p1 as RegistryEntry
            Registry.descriptor
            Registry.Keys.fromKey(entry.key)
        }
        10 -> {
            // Case 10 adds one item to the given scope, passing the screen header and the fixed
            // values shown.
            ListScope.addItem(p1 as ListScope, 3, null, ScreenContent.header, 6)
            Unit
        }
        11 -> {
            p1 as Boolean
            Unit
        }
        12 -> {
            p1 as PropertyReceiver
            Unit
        }
        13 -> {
            SemanticsProps.mark(p1 as PropertyReceiver, 0)
            Unit
        }
        /**
         * Case 15 wraps the Int argument in a new WrappedInt.
         */
        15 -> WrappedInt(p1 as Int)
        /**
         * Case 16 returns a new iterator over the argument, which must be an Iterable.
         */
        16 -> (p1 as Iterable<*>).iterator()
        17 -> {
            (p1 as Keyframes.Config).durationMillis = 200
            Unit
        }
        /**
         * Cases 19 to 28 each cast the argument to one parameter type, pass it to a single static
         * library function and return that function's result.
         */
        19 -> MarkdownParser.b(p1 as MatchResult)
        20 -> LinkOptionalInlineSignupKt.k(p1 as PropertyReceiver)
        21 -> ConsumerSessionRefreshJsonParser.a(p1 as JsonConfigBuilder)
        22 -> StripeApiRepository.q(p1 as RequestOptions)
        23 -> DeferredIntentValidator.a(p1 as PaymentMethod)
        24 -> AddressFormController.a(p1 as List<*>)
        25 -> UsBankAccountFormArgumentsKtxKt.a(p1 as PrimaryButton.UIState)
        26 -> BaseSheetViewModel.j0(p1 as PaymentSheetTopBarState)
        27 -> CvcController.h(p1 as TextFieldState)
        /**
         * Any kind not listed, 18 included, reaches the following else branch, which requires a
         * String argument.
         */
        28 -> ExternalPaymentMethodsSerializer.a(p1 as JsonConfigBuilder)
        else -> TransformAddressToElementKt.a(p1 as String)
