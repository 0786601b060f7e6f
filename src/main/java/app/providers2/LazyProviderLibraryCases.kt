// Cases of the R8-merged LazyProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.ui.components.AppShapes
import androidx.lifecycle.k0_2
import app.booking.BookingSummaryCounter
import app.checkout.model.Client
import app.bridge.DebugFlags
import app.defaults.Defaults
import app.entries.ListEntry
import app.items.ItemSerializerHolder
import app.listing.Listing
import app.listing.data.ListingDetailsMeta
import app.lists.ListElement
import app.remote.price.ConsentsDataModel
import app.ui.state.UiLocals
import com.soldevex.feature.checkout.data.model.EndStartStopCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.FlowControllerComposeKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.ui.core.elements.KeyboardType
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

      /**
       * Wraps the element serializer, so the result reads and writes a list of
       * DailyDealBookingDuration values. An empty list is valid input.
       */
      0 -> ListSerializer(DailyDealBookingDuration.serializer())
      1 -> Defaults.createDefault()
      2 -> BookingSummaryCounter.occupancySerializer()
      3 -> k0_2()
      4 -> {
         // Reading the field makes sure its class is initialized.
         DebugFlags.value
         // Case 4 yields Unit, and only the read above has an effect.
         Unit
      }
      /**
       * A list serializer over ListEntry elements, the same shape that case 17 builds for
       * ListElement.
       */
      5 -> ListSerializer(ListEntry.serializer())
      8 -> {
         // Reading the field makes sure its class is initialized.
         UiLocals.local
         // Case 8 yields null, so whoever asks for this index gets no value.
         null
      }
      9 -> EndStartStopCheckoutSubmission.checkoutTypeSerializer()
      /**
       * Cases 10 through 16 pass along whatever the payment library call returns, with no check or
       * conversion here.
       */
      10 -> SignUpScreenKt.p()
      11 -> DefaultEmbeddedWalletsHelper.a()
      12 -> FlowControllerComposeKt.d()
      13 -> PaymentMethodEmbeddedLayoutUIKt.d()
      14 -> DefaultCardNumberController.a()
      15 -> KeyboardType.e()
      16 -> PhoneNumberElementUIKt.e()
      17 -> ListSerializer(ListElement.serializer())
      /**
       * A map of String keys to values serialized contextually as Any with no fallback, so each
       * value's runtime class needs a serializer in the module. Cases 19 and 27 build the same
       * shape.
       */
      18 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
      19 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
      20 -> Booking.endDateSerializer()
      21 -> ConsentsDataModel.declinedSerializer()
      22 -> ListingDetailsMeta.metaSerializer()
      23 -> Listing.paymentProviderSerializer()
      /**
       * A plain list of strings, e.g. ["a", "b"].
       */
      24 -> ListSerializer(String.serializer())
      /**
       * Dates have no built-in serializer here: one must be registered contextually for Date, or
       * encoding fails.
       */
      25 -> ContextualSerializer(Date::class, null, emptyArray())
      26 -> ItemSerializerHolder.serializer()
      27 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, emptyArray()))
      /**
       * Names and annotations line up with Client.values() by position. The second constant in
       * declaration order is written and read as "generic", and the null annotation entries mean
       * the constants carry none.
       */
      28 -> createAnnotatedEnumSerializer(
         "com.soldevex.feature.checkout.concessions.model.ConcessionClient",
         Client.values(),
         arrayOf<String?>("CLI-218", "generic"),
         arrayOf<Array<Annotation>?>(null, null)
      )
      else -> SealedClassSerializer(
         "com.soldevex.database.searchhistory.MonthlyOptionDto",
         MonthlyOptionDto::class,
         arrayOf<KClass<out MonthlyOptionDto>>(
            MonthlyOptionDto.Everyday::class,
            MonthlyOptionDto.SelectedDays::class,
            MonthlyOptionDto.Weekdays::class
         ),
         arrayOf<KSerializer<out MonthlyOptionDto>>(
            ObjectSerializer("everyday", MonthlyOptionDto.Everyday, emptyArray()),
            MonthlyOptionDto.SelectedDays.serializer(),
            ObjectSerializer("weekdays", MonthlyOptionDto.Weekdays, emptyArray())
         ),
         emptyArray()
      )
      /**
       * Case 6 builds a new AppShapes with no arguments on each call, so two requests never share
       * an instance.
       */
      6 -> AppShapes()
