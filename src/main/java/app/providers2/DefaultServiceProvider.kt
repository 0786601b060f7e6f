// ObjectSerializer is only reachable through kotlinx.serialization's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers2

import app.listing.model.Review
import bookings.model.BookingStatus
import com.soldevex.feature.checkout.data.model.CheckoutData
import app.model.Entry
import app.navigation.EventSearchRoute
import app.remote.price.UserModel
import app.compose.lambdas.ScaffoldLayout
import app.ui5.ImageLoaderHolder
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.model.MobileFallbackWebviewParams
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.ui.core.elements.DisplayField
import com.stripe.android.uicore.address.FieldType
import java.util.concurrent.TimeUnit
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import org.joda.time.DateTime
import parking.search.model.Event

/** Bundles several no-argument factories; [selector] picks the one [invoke] runs. */
class DefaultServiceProvider(val selector: Int) : Function0<Any?> {
    /**
     * Any selector not listed, including negatives and values above 28, falls through to the else
     * branch, so this never throws for an unknown selector. Each call builds a new value.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> SearchTimes.createSerializer()
        1 -> Unit
        2 -> Event.dateTimeSerializer2()
        3 -> V0.z0_2(0)
        4 -> androidx.compose.runtime.mutableStateOf(false)
        5 -> ListSerializer(Entry.Serializer)
        6 -> Unit
        7 -> Unit
        8 -> androidx.compose.ui.unit.Dp(48)
        9 -> Unit
        10 -> {
            val builder = okhttp3.OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // All three settings get 60 seconds. The interceptor is added before okhttp3.OkHttpClient(builder)
            // runs, so every setting is in place when the builder is handed over.
            builder.b(60L, unit)
            builder.c(60L, unit)
            builder.d(60L, unit)
            builder.a(ImageLoaderHolder.AcceptHeaderInterceptor())
            okhttp3.OkHttpClient(builder)
        }
        // Map values use a contextual serializer with no fallback, so encoding fails unless the
        // serializers module in use registers one for Any.
        11 -> MapSerializer(
            String.serializer(),
            ContextualSerializer(Any::class, null, emptyArray())
        )
        12 -> BookingStatus.createSerializer()
        13 -> BeginStartStopCheckoutSubmission.checkoutTypeSerializer()
        14 -> MobileFallbackWebviewParams.WebviewRequirementType.e()
        15 -> PaymentSheetScreen.CvcRecollection.b()
        16 -> DisplayField.e()
        17 -> FieldType.e()
        18 -> ListSerializer(CheckoutData.Serializer)
        19 -> ListSerializer(CheckoutData.Serializer)
        // The serial name is part of this serializer's descriptor. Changing the string changes how
        // EventSearchRoute is identified in encoded data.
        20 -> ObjectSerializer(
            "com.soldevex.prebook.ui.navigation.EventSearchRoute",
            EventSearchRoute,
            emptyArray()
        )
        21 -> Booking.csDisplaySerializer()
        // DateTime has no built-in serializer here. It is resolved from the serializers module at
        // runtime and fails if none is registered.
        22 -> ContextualSerializer(DateTime::class, null, emptyArray())
        23 -> UserModel.paymentMethodsSerializer()
        24 -> Review.createSerializer()
        25 -> ScaffoldLayout.defaultValue()
        26 -> ip.t_2.Companion.serializer()
        27 -> ip.H_2.Companion.serializer()
        28 -> ip.H_2.Companion.serializer()
        else -> ip.I_2.h_2.Companion.serializer()
    }
}
