/*
 * Acts as a no-argument function whose result is chosen by the kind passed at construction. invoke
 * evaluates the matching branch on every call, so the caller decides when and how often each value
 * is built. Kinds 0 to 24 each have their own branch, and any other value, negatives included,
 * falls to the default ObjectSerializer. The file-level suppression lets this file reference
 * declarations the compiler would otherwise report as not visible, such as those imported from
 * kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.places

import app.cache.driveup.ListingCacheEntry
import app.carousel.CarouselMapper
import app.model.SerializerCompanion
import app.checkout.concessions.ConcessionType
import app.conversations.ConversationListing
import app.listing.Listing
import app.messaging.ActionMapper
import app.messaging.Message2
import app.remote.price.LightBookingModel
import booking.cache.BookingPaymentsCacheModel
import checkout.model2.CheckoutEnd
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.DriverReview
import com.stripe.android.link.ui.PrimaryButtonKt
import com.stripe.android.uicore.StripeThemeKt
import com.stripe.android.view.CardNumberEditText
import belritec.styles.NeutralStyle
import h1.i_2
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import m0.G_2
import parking.search.model.ParkingSearchResultType
import payment.Tariff
import androidx.compose.foundation.LocalIndication

// Lazily created values (serializers and composition local defaults), selected by [kind]
internal class ProviderSwitch(val kind: Int) : Function0<Any?> {
  /**
   * Kinds 12 and 19 build the same map serializer: String keys, with values resolved contextually
   * at runtime.
   */
  override fun invoke(): Any? = when (this.kind) {
    0 -> PlaceItem.getTypeSerializer()

    1 -> ParkingSearchResultType.createSerializer()

    // A contextual serializer for Date with no fallback, so a serializer for Date must be
    // registered in the serializers module in use.
    2 -> ContextualSerializer(Date::class, null, arrayOf())

    3 -> ConversationListing.serializer()

    4 -> ListingCacheEntry.createChildSerializers()

    5 -> BookingPaymentsCacheModel.paymentsSerializer()

    6 -> ExtendCheckoutSubmission.vehicleSerializer()

    7 -> PrimaryButtonKt.h()

    8 -> StripeThemeKt.k()

    9 -> CardNumberEditText.g()

    10 -> SerializerCompanion.serializer()

    11 -> ListSerializer(CarouselMapper.ItemSerializer)

    12 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

    13 -> Tariff.dateTimeSerializer()

    14 -> DriverReview.serializer()

    15 -> LightBookingModel.bookingTypeSerializer()

    16 -> {
      // Touches i_2.a and then yields null as this kind's value.
      i_2.a
      null
    }

    17 -> Listing.photosSerializer()

    18 -> ListSerializer(Message2.ItemSerializer)

    19 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))

    20 -> ActionMapper.serializer()

    21 -> ActionMapper.createSerializer()

    // Reads LocalIndication first; only G_2.a is returned.
    22 -> {
      LocalIndication
      G_2.a
    }

    // The two serial names are matched to ConcessionType.values() by position, so the enum's
    // declaration order decides which constant is written as "membership" and which as
    // "free_hours".
    23 -> createAnnotatedEnumSerializer("com.soldevex.feature.checkout.concessions.model.ConcessionType", ConcessionType.values(), arrayOf<String?>("membership", "free_hours"), arrayOf<Array<Annotation>?>(null, null))

    24 -> CheckoutEnd.Monthly.optionSerializer()

    else -> ObjectSerializer("com.soldevex.auth.navigation.ResetPasswordRoute", NeutralStyle, arrayOf())
  }
}
