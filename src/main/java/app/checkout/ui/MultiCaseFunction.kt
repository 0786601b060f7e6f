/*
 * Provides one Function1 class whose behavior is picked by caseIndex when it is constructed.
 * invoke casts its single argument to the type that the selected case expects and returns a value
 * from that case. A hard cast on input of the wrong type throws ClassCastException. The cases that
 * use as? return null instead. Any caseIndex not listed, including negatives, falls to the final
 * branch.
 */
package app.checkout.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import animation.AnimatedScope
import animation.EnterTransitions
import animationcore.AnimationSpecs
import animationcore.Vector2
import com.google.maps.android.compose.PolylineKt
import com.soldevex.feature.checkout.data.model.CheckoutData
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.stripe.android.common.analytics.AnalyticsKtxKt
import com.stripe.android.core.model.Country
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.view.CardNumberEditText
import conversations.ConversationItem
import coroutines.ScopeElement
import geometry.PackedPoint
import json.JsonConfigBuilder
import maps.MapPolyline
import payment.Disruption
import request.ApiRequestParams
import runtime.CompositionLocalAccessor
import kotlinx.coroutines.internal.ContextScope
import screenlayout.FeatureEmptyState
import screenlayout.LayoutType
import semantics.BooleanSemantics
import semantics.IntSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import serialmodule.ModuleBuilder
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import kotlin.coroutines.CoroutineContext
import kotlin.Unit

// Runs one of several small lambdas, picked by caseIndex.
class MultiCaseFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The input is never null-checked first: a null input fails every hard cast to a non-null
     * type, while the as? branches return null.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // ContentLayout remembers this case as its semantics block; it assigns a boolean semantics
        // property with value true on the receiver.
        0 -> {
            val receiver = input as SemanticsPropertyReceiver
            BooleanSemantics.assign(true, receiver)
            Unit
        }

        // The AnimatedScope cast only checks the receiver type; the result is the fade transition
        // built from AnimationSpecs.tween with 700, 0 and null.
        1 -> {
            input as AnimatedScope
            EnterTransitions.fade(AnimationSpecs.tween(700, 0, null, 6), 2)
        }

        // Configures JSON decoding to tolerate unknown keys, lenient syntax and coerced values,
        // and to write default values. It registers four subclasses under CheckoutData, so the
        // checkout_type discriminator selects among exactly these; a CheckoutData subclass not
        // listed here has no serializer in this module.
        2 -> {
            val builder = input as JsonConfigBuilder
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.encodeDefaults = true
            builder.coerceInputValues = true
            builder.allowStructuredMapKeys = true
            builder.classDiscriminator = "checkout_type"
            val moduleBuilder = ModuleBuilder()
            moduleBuilder.polymorphic(CheckoutData::class, NormalCheckoutSubmission::class, NormalCheckoutSubmission.serializer())
            moduleBuilder.polymorphic(CheckoutData::class, ExtendCheckoutSubmission::class, ExtendCheckoutSubmission.serializer())
            moduleBuilder.polymorphic(CheckoutData::class, BeginStartStopCheckoutSubmission::class, BeginStartStopCheckoutSubmission.serializer())
            moduleBuilder.polymorphic(CheckoutData::class, EndStartStopCheckoutSubmission::class, EndStartStopCheckoutSubmission.serializer())
            // The module must be built after every polymorphic registration, because any subclass
            // registered later is not part of the assigned module.
            val module = moduleBuilder.build()
            builder.serializersModule = module
            Unit
        }

        3 -> {
            val id = input as Int
            Unit
        }

        4 -> {
            val receiver = input as SemanticsPropertyReceiver
            IntSemantics.assign(receiver, 1)
            Unit
        }

        // Cases 5 and 8 to 18 only cast the input and forward it to the named member, returning
        // whatever that member returns.
        5 -> AnalyticsKtxKt.a(input as PaymentSheet.CustomPaymentMethod)
        6 -> {
            val item = input as ConversationItem
            ConversationsListView.r
            item
        }
        // Returns the element when it is a ScopeElement, otherwise null.
        7 -> {
            val element = input as CoroutineContext.Element
            element as? ScopeElement
        }

        8 -> PolylineKt.i(input as MapPolyline)
        9 -> CustomerSheetViewModel.o0(input as List<Nothing>)
        10 -> LinkControllerInteractor.h(input as LinkAccount)
        11 -> VerificationViewModel.l0(input as VerificationViewState)
        12 -> DefaultLinkInlineInteractor.j(input as LinkInlineState)
        13 -> StripeApiRepository.d(input as ApiRequestParams)
        14 -> DefaultFormHelper.Companion.a(input as PaymentSelection)
        15 -> NavigationHandler.b(input as List<Nothing>)
        16 -> USBankAccountFormViewModel.r0(input as List<Nothing>)
        17 -> PhoneNumberController.f(input as Country)
        18 -> CardNumberEditText.l(input as Boolean)
        // Unpacks the point's single packed value into its x and y parts to build a Vector2.
        19 -> {
            val point = input as PackedPoint
            Vector2(PackedPoint.x(point.packedValue), PackedPoint.y(point.packedValue))
        }
        20 -> {
            val it = input as Disruption
            it.description
        }

        // Reads LocalContext through the accessor, so the input must be able to resolve
        // composition locals.
        21 -> {
            val context = (input as CompositionLocalAccessor).currentValue(LocalContext) as Context

            // Devices reporting the leanback feature, which Android uses for TV devices, get
            // FeatureEmptyState.television; all others get LayoutType.Companion.standard.
            if (context.packageManager.hasSystemFeature("android.software.leanback")) FeatureEmptyState.television else LayoutType.Companion.standard
        }

        22 -> {
            val delay = input as Long
            Unit
        }

        23 -> { input as ContextScope; Unit }
        24 -> { input as Placeable.PlacementScope;  Unit }
        25 -> { input as Placeable.PlacementScope;  Unit }
        26 -> { input as Placeable.PlacementScope; Unit }
        else -> {
            // For example, caseIndex 27 lands here and returns the context if it is an Activity,
            // otherwise null.
            val context = input as Context
            context as? Activity
        }
    }
}
