// Cases of the R8-merged DefaultServiceProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.listing.model.Review
import bookings.model.BookingStatus
import com.soldevex.feature.checkout.data.model.CheckoutData
import app.model.Entry
import app.navigation.EventSearchRoute
import app.remote.price.UserModel
import app.compose.lambdas.ScaffoldLayout
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.model.MobileFallbackWebviewParams
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.ui.core.elements.DisplayField
import com.stripe.android.uicore.address.FieldType
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.joda.time.DateTime
import parking.search.model.Event

        /**
         * Each index maps straight to one value; 1, 6, 7 and 9 yield Unit, and 10 has no case, so
         * it falls to the else branch.
         */
        0 -> SearchTimes.createSerializer()
        1 -> Unit
        2 -> Event.dateTimeSerializer2()
        3 -> V0.z0_2(0)
        /**
         * A new state holding false is made on each call, so two calls never share one state.
         */
        4 -> androidx.compose.runtime.mutableStateOf(false)
        5 -> ListSerializer(Entry.Serializer)
        6 -> Unit
        7 -> Unit
        8 -> androidx.compose.ui.unit.Dp(48)
        9 -> Unit
        /**
         * String-keyed map whose values go through the contextual serializer for Any.
         */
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
        /**
         * Cases 18 and 19 give equal list serializers of CheckoutData.
         */
        18 -> ListSerializer(CheckoutData.Serializer)
        19 -> ListSerializer(CheckoutData.Serializer)
        20 -> ObjectSerializer(
            "com.soldevex.prebook.ui.navigation.EventSearchRoute",
            EventSearchRoute,
            emptyArray()
        )
        21 -> Booking.csDisplaySerializer()
        /**
         * Contextual DateTime serializer with no fallback: the serializers module in use must
         * supply one.
         */
        22 -> ContextualSerializer(DateTime::class, null, emptyArray())
        23 -> UserModel.paymentMethodsSerializer()
        24 -> Review.createSerializer()
        /**
         * Yields whatever ScaffoldLayout.defaultValue returns, not a serializer.
         */
        25 -> ScaffoldLayout.defaultValue()
        26 -> ip.t_2.Companion.serializer()
        /**
         * Cases 27 and 28 both return the same companion serializer; any index past 28 gets the
         * one in the else branch.
         */
        27 -> ip.H_2.Companion.serializer()
        28 -> ip.H_2.Companion.serializer()
        else -> ip.I_2.h_2.Companion.serializer()
