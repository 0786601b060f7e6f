// Cases of the R8-merged ConverterFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.util.Log
import androidx.lifecycle.viewmodel.CreationExtras
import lanrenor.ConversationKitEvent
import app.conversations.Conversation
import com.stripe.android.core.networking.MarkdownParser
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.ShippingMethod
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.g
import com.stripe.android.paymentsheet.ui.o
import com.stripe.android.uicore.address.b
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.view.ShippingMethodAdapter
import composer.ComposerItem
import conversationextension.ExtensionDefaults
import conversationlist.ListEntry
import intl.AppLocale
import json.JsonConfigBuilder
import model.ValueHolder
import network.ApiRequestParams
import java.util.Locale
import ui.animation.AnimationFactory
import ui.animation.AnimationVector2
import ui.layout.PixelOffset
import ui.semantics.SemanticsHelper
import ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ui.text.TextSavers
import ui.text.TimeConstants
import ui.textfield.BaselineLayout
import ui.textstyle.IndentSpec
import ui.transition.AnimationSpecFactory
import ui.transition.TransitionScope
import ui.unit.PixelSize
import ui.unit.TextSize
import ui.unit.UnitValue
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import viewmodel.StateHandlesViewModel
            /**
             * Places content by its first baseline. With no baseline the result is null. Otherwise
             * the offset is zero across and the baseline minus the height down, so a baseline of
             * 40 in a size 56 high gives (0, -16).
             */
            0 -> {
                val type = p1 as BaselineLayout
                val n = type.firstBaseline()
                if (n == null) {
                    null
                } else {
                    val left = type.size
                    val abbreviatedDayOfWeek = TimeConstants.value
                    // The low 32 bits of the packed size hold the height.
                    val daysOfWeek = PixelOffset(0, n.toInt() - (0xffffffffL and left).toInt())
                    daysOfWeek
                }
            }
            /**
             * Builds an exit transition from a tween of 700 and 0. Case 1 of DispatchFunction
             * builds the matching enter transition from the same tween arguments.
             */
            1 -> {
                val rightToLeftSwipeTransitionSpec = p1 as TransitionScope
                AnimationSpecFactory.exitTransition(AnimationFactory.tween(700, 0, null, 6), 2)
            }
            /**
             * Cases 2, 3, 4, 6, 7 and 25 only check the argument's type by casting it and then
             * return Unit. A mismatched type throws ClassCastException.
             */
            2 -> {
                val unitValue = p1 as UnitValue
                Unit
            }
            3 -> {
                val header = p1 as zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2
                val defaultValue = ExtensionDefaults.value
                Unit
            }
            4 -> {
                val value = p1 as Long
                Unit
            }
            /**
             * Returns the argument itself once it passes the cast to ComposerItem.
             */
            5 -> p1 as ComposerItem
            6 -> {
                val text = p1 as String
                Unit
            }
            7 -> {
                val value = p1 as Int
                Unit
            }
            /**
             * Unwraps the holder and returns the value it carries.
             */
            8 -> (p1 as ValueHolder).value
            /**
             * Gives the node the button role, so accessibility services announce it as a button.
             */
            9 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            /**
             * Records the flag by setting the SemanticsKeys flag key to Unit on the semantics
             * receiver.
             */
            10 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val properties = SemanticsHelper.properties
                val key = SemanticsKeys.flagKey
                semantics.set(key, Unit)
                Unit
            }
            /**
             * Restores an indent from a saved list. Entry 0 becomes the first text size and entry
             * 1 the second, each run through the text-size saver's restore. The list needs at
             * least two entries, or get throws IndexOutOfBoundsException. A null entry, or a null
             * restore, ends in NullPointerException from the !! checks.
             */
            11 -> {
                val destination = p1 as List<*>
                val defaultIndent = IndentSpec.DEFAULT
                val firstValue = destination.get(0)
                val sizeTypes = TextSize.types
                val saver = TextSavers.textSizeSaver
                val restore = saver.restore
                val first = (if (firstValue != null) restore.invoke(firstValue) as TextSize else null)!!
                val secondValue = destination.get(1)
                val second = (if (secondValue != null) restore.invoke(secondValue) as TextSize else null)!!
                // Only the packed values of the two sizes go into the indent, in the order they
                // were read from the list.
                IndentSpec(first.packedValue, second.packedValue)
            }
            12 -> {
                // Parses a language tag into an AppLocale. Locale.forLanguageTag drops ill-formed
                // subtags, so "en_US" comes back as the undetermined locale, whose tag is "und",
                // and the error is logged. "en-US" passes without a log.
                val languageTag = p1 as String
                val tag = Locale.forLanguageTag(languageTag)
                if (tag.toLanguageTag() == "und") {
                    Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
                }
                // The locale is wrapped even when undetermined, so the log is the only sign of a
                // malformed tag.
                AppLocale(tag)
            }
            /**
             * Wraps the conversation in a route event.
             */
            13 -> ConversationKitEvent.ConversationRouteEvent(p1 as Conversation)
            /**
             * Cases 14 to 22 cast the argument to the parameter type of the library function they
             * call and return that function's result unchanged.
             */
            14 -> MarkdownParser.a(p1 as MatchResult)
            15 -> StripeApiRepository.K(p1 as ApiRequestParams)
            16 -> DeferredIntentValidator.e(p1 as PaymentMethod)
            17 -> SavedPaymentMethodMutator.e(p1 as PaymentMethodMetadata)
            18 -> o(p1 as CardBrand)
            19 -> g(p1 as UpdatePaymentMethodInteractor.State)
            20 -> b(p1 as JsonConfigBuilder)
            21 -> AutocompleteAddressController.c(p1 as AddressElement)
            22 -> ShippingMethodAdapter.e(p1 as ShippingMethod)
            /**
             * Turns a two-value animation vector into a pixel size. Each value is rounded to the
             * nearest integer and negatives become 0. For v1 = 12.6 and v2 = -3.2, width is 13 and
             * height is 0, which packs to 13 shl 32 = 55834574848.
             */
            24 -> {
                val vector = p1 as AnimationVector2
                val round = Math.round(vector.v1)
                val width = if (round < 0) 0 else round
                val round1 = Math.round(vector.v2)
                val height = if (round1 >= 0) round1 else 0
                // Width goes in the high 32 bits, height in the low 32 bits.
                PixelSize((0xffffffffL and height.toLong()) or (width.toLong() shl 32))
            }
            25 -> {
                val entry = p1 as ListEntry
                val defaultValue = ExtensionDefaults.value
                Unit
            }
            else -> {
                // Kind 23 has no branch of its own, so it and every other unlisted kind land here
                // and must carry CreationExtras. Each call returns a new StateHandlesViewModel.
                val extras = p1 as CreationExtras
                StateHandlesViewModel()
            }
