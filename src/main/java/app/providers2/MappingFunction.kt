/*
 * Routes one untyped argument to one of twenty-six behaviours picked by selector. Most branches
 * cast the argument and pass it to a library or app function. Some only check the cast. A few
 * configure a JSON builder, draw a divider or pass the value to registered callbacks.
 */
package app.providers2

import app.checkout.ui.Colors
import app.places.LocationType
import app.serialization.AnySerializer
import app.serialization.DateSerializer
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimesKt
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.link.ui.wallet.WalletViewModel
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSelectionChooser
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.uicore.elements.TextFieldUIKt
import java.util.Date
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import androidx.compose.ui.unit.sp

/** Bundles several one-argument functions; [selector] picks the one [invoke] runs. */
class MappingFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> SearchTimesKt.abbreviatedDayOfWeek(p1 as Int)
        // Selectors 1, 2 and 5 do nothing beyond the cast; 1 and 2 return Unit, while 5 returns
        // the Int itself.
        1 -> {
            p1 as Boolean
            Unit
        }
        2 -> {
            p1 as String
            Unit
        }
        3 -> {
            val builder = p1 as kotlinx.serialization.json.JsonBuilder
            // Only builder.c is switched on; every other builder setting is left as it is.
            builder.c = true
            Unit
        }
        4 -> p1 as zendesk.ui.android.conversation.quickreply.a_2
        5 -> p1 as Int
        6 -> {
            // The argument must be a list with at least two elements, a non-null item first and a
            // non-null Boolean second; a null in either slot throws NullPointerException, and a
            // shorter list throws IndexOutOfBoundsException.
            val list = p1 as List<*>
            val first = (list[0] as e2.n_2.a_2?)!!
            val flag = (list[1] as Boolean?)!!
            e2.n_2(first.a, flag)
        }
        7 -> {
            // Draws a horizontal line across the bottom of the drawing area.
            val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
            val strokeWidth = scope.s1(1)
            // The low 32 bits of scope.c() hold a float's bit pattern. y is that float minus
            // scope.A0 of 2.sp.
            val y = Float.fromBits((scope.c() and 0xffffffffL).toInt()) - scope.A0(2.sp)
            // Each point packs x into the high 32 bits and y into the low 32 bits; start x is 0
            // and end x is the float in the high half of scope.c(), so the line spans that width
            // at height y.
            androidx.compose.ui.graphics.drawscope.DrawScope.F(
                scope,
                Colors.Neutral.divider,
                (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                (Float.fromBits((scope.c() shr 32).toInt()).toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                strokeWidth,
                null,
                496
            )
            Unit
        }
        // Selectors 8 to 19 each cast the argument, forward it to one function and return that
        // function's result unchanged.
        8 -> LinkControllerInteractor.r(p1 as LinkControllerInteractor.State)
        9 -> RealLinkConfigurationCoordinator.a(p1 as LinkComponent)
        10 -> WalletViewModel.g0(p1 as WalletUiState)
        11 -> StripeApiRepository.D(p1 as com.stripe.android.core.networking.ApiRequest.Options)
        12 -> DefaultEmbeddedSelectionChooser.b(p1 as PaymentSelection)
        13 -> DeferredIntentValidator.d(p1 as PaymentMethod)
        14 -> SavedPaymentMethodMutator.d(p1 as PaymentMethodMetadata)
        15 -> UsBankAccountFormArgumentsKtxKt.d(p1 as PrimaryButton.UIState)
        16 -> CvcController.c(p1 as CardBrand)
        17 -> AddressController.a(p1 as List<*>)
        18 -> AutocompleteAddressController.f(p1 as AddressElement)
        19 -> TextFieldUIKt.b(p1 as String)
        20 -> {
            // Hands the value to every registered callback while holding the lock.
            synchronized(g1.l_2.c) {
                // The list and its size are read inside the lock, and callbacks run in list order;
                // an exception from one callback stops the rest from being called.
                val callbacks = g1.l_2.i as List<*>
                val size = callbacks.size
                for (index in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    (callbacks[index] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            Unit
        }
        21 -> {
            val rect = p1 as androidx.compose.ui.geometry.Rect
            // The rectangle's four fields become the vector's four components in the same order.
            androidx.compose.animation.core.AnimationVector4D(rect.a, rect.b, rect.c, rect.d)
        }
        22 -> {
            // Sets four builder flags, then registers DateSerializer for Date and AnySerializer
            // for Any in a new module, which is built with a() and stored in builder.k.
            val builder = p1 as kotlinx.serialization.json.JsonBuilder
            builder.a = true
            builder.c = true
            builder.b = false
            builder.d = true
            val moduleBuilder = kotlinx.serialization.modules.SerializersModuleBuilder()
            moduleBuilder.b(Date::class, DateSerializer)
            moduleBuilder.b(Any::class, AnySerializer)
            builder.k = moduleBuilder.a()
            Unit
        }
        // Returns true for every place type except DRIVE_UP.
        23 -> (p1 as PlaceItem).type != LocationType.DRIVE_UP
        24 -> {
            val item = p1 as qq.a_2
            // Reads ButtonBannerView.w without using the value, then returns the item unchanged.
            ButtonBannerView.w
            item
        }
        else -> {
            p1 as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }
    }
}
