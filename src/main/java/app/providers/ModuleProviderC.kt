/*
 * Returns one value picked by caseIndex each time it is invoked, so an instance can be passed
 * wherever a no-argument Function0 is expected. Most cases yield kotlinx.serialization
 * serializers: list and map serializers built around element serializers, contextual serializers
 * resolved at runtime, and child serializers of model types. The other cases yield Compose, map
 * and payment-sheet values. The only state is the immutable caseIndex, so repeated calls select
 * the same case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers

import androidx.compose.material3.TopAppBarState
import an.W_2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.maps.android.compose.streetview.StreetViewKt
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.holextras.data.remote.response.AvailableAncillariesResponse
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.common.ui.PrimaryButtonKt
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt
import com.stripe.android.paymentsheet.FlowControllerComposeKt
import com.stripe.android.paymentsheet.PaymentSheetComposeKt
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import app.model.D_2
import app.model.p_2
import details.DetailsItem
import general.GeneralModel
import info.InfoModel
import ip.E_2
import ip.I_2
import ip.n_2
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer
import options.OptionModel
import org.joda.time.DateTime
import rn.y_2
import shared.SharedValues
import wallet.WalletModel

/**
 * caseIndex is a JvmField, so it is a plain public field with no getter, and it fixes the case for
 * the instance's whole life.
 */
class ModuleProviderC(@JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Every branch returns directly, so exactly one case runs and none reaches the final
        // return.
        when(caseIndex) {
            0 -> return AvailableAncillariesResponse.firstChildSerializer()
            1 -> return SharedValues.firstChildSerializer()
            2 -> {
                // The value of W_2.a is read and discarded; this case returns hn.b_2.e.
                W_2.a
                return hn.b_2.e
            }
            3 -> return Unit
            4 -> return androidx.compose.ui.unit.Dp(0)
            5 -> {
                // A new options object is made on every call, with field y set true and H set
                // false.
                val options = GoogleMapOptions()
                options.y = true
                options.H = false
                return options
            }
            // The list serializer wraps OptionModel's element serializer, and a new wrapper is
            // built per call.
            6 -> return ArrayListSerializer(OptionModel.serializer())
            // Positional arguments give a height-offset limit of -Float.MAX_VALUE and both the
            // height and content offsets as zero.
            7 -> return TopAppBarState(-3.4028235E38f, 0.0f, 0.0f)
            8 -> return StreetViewKt.h()
            9 -> return CheckoutType.childSerializer()
            10 -> return PrimaryButtonKt.d()
            11 -> return FormActivityUIKt.e()
            12 -> return FlowControllerComposeKt.a()
            13 -> return PaymentSheetComposeKt.a()
            14 -> return SavedPaymentMethodMutator.Companion.a()
            15 -> return ArrayListSerializer(cp.g_2.a_2.a)
            16 -> return p_2.e()
            17 -> return ArrayListSerializer(D_2.Companion.serializer())
            18 -> return DetailsItem.firstChildSerializer()
            19 -> return Booking.firstChildSerializer()
            20 -> return GeneralModel.firstChildSerializer()
            21 -> return JpListing.firstChildSerializer()
            22 -> return InfoModel.childSerializer()
            23 -> return n_2.Companion.serializer()
            // Keys use the String serializer, while values are looked up contextually for Any in
            // the serializers module at runtime, with no fallback serializer.
            24 -> return I_2.Companion.serializer()
            25 -> return LinkedHashMapSerializer(
                StringSerializer,
                ContextualSerializer(Any::class, null, emptyArray())
            )
            26 -> return E_2.Companion.serializer()
            // DateTime has no fallback, so it needs a contextual registration before encoding or
            // decoding.
            27 -> return ContextualSerializer(DateTime::class, null, emptyArray())
            28 -> return y_2.b
        }
        // Any caseIndex outside 0..28, negative values included, returns this serializer.
        return WalletModel.Entry.childSerializer()
    }
}
