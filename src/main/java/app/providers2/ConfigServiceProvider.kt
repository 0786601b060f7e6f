// ObjectSerializer and the annotated SealedClassSerializer constructor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers2

import app.model.ConfigValue
import bookings.model.FailedEvPayment
import app.navigation.MonthlyIntroRoute
import app.remote.price.UserModel
import app.ui.UiDefaults
import com.google.maps.android.compose.CameraPositionStateKt
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.paymentsheet.ui.PaymentElementKt
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt
import com.stripe.android.ui.core.elements.EmptyFormSpec
import com.stripe.android.ui.core.elements.events.AnalyticsEventReporterKt
import com.stripe.android.uicore.address.NameType
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import org.joda.time.DateTime
import parking.search.model.Event

/** Bundles several no-argument factories; [selector] picks the one [invoke] runs. */
class ConfigServiceProvider(val selector: Int) : Function0<Any?> {
    /**
     * invoke runs only the branch that matches selector, so each call builds a fresh result:
     * selector 3, for example, returns a new Date holding the current time, and any selector
     * outside 0 to 28 falls to the sealed-class serializer.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> SearchTimes.HourlyDaily.createDateTimeSerializerDefault()
        1 -> Event.dateTimeSerializer3()
        2 -> {
            // Read only so that the holder class gets initialised.
            UiDefaults.value
            Unit
        }
        3 -> Date()
        // Selectors 4 to 7, 10 and 14 do nothing and return Unit.
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        // Each call returns a new mutable state holder that starts with an empty TextFieldValue,
        // so no two callers share one.
        8 -> androidx.compose.runtime.mutableStateOf(androidx.compose.ui.text.input.TextFieldValue())
        9 -> androidx.compose.runtime.mutableStateOf(false)
        10 -> Unit
        // Selector 11 never returns a value; it always throws IllegalStateException with this
        // message.
        11 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        // The enum name, the values array, the eight serial names and the eight null annotation
        // slots are passed together, with names and annotation slots lined up by position.
        12 -> qn.I_2.a(
            "zendesk.conversationkit.android.internal.faye.WsFayeMessageType",
            Yo.v_2.values(),
            arrayOf("message", "activity", "conversation:added", "conversation:removed", "conversation:update", "user:merge", "upload:failed", "unknown"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null)
        )
        13 -> FailedEvPayment.createSerializer()
        14 -> Unit
        15 -> CameraPositionStateKt.a()
        16 -> BeginStartStopCheckoutSubmission.submissionSerializer()
        17 -> PaymentElementKt.b()
        18 -> PrimaryButtonNewKt.g()
        19 -> PrimaryButtonThemeKt.d()
        20 -> EmptyFormSpec.a()
        21 -> AnalyticsEventReporterKt.a()
        22 -> NameType.e()
        23 -> MapSerializer(String.serializer(), ConfigValue.Serializer)
        // Map values go through a ContextualSerializer for Any, so their serializer is looked up
        // at runtime in the serializers module in use.
        24 -> MapSerializer(
            String.serializer(),
            ContextualSerializer(Any::class, null, emptyArray())
        )
        // Serializes the MonthlyIntroRoute singleton under this serial name, with no annotations.
        25 -> ObjectSerializer(
            "com.soldevex.prebook.ui.navigation.MonthlyIntroRoute",
            MonthlyIntroRoute,
            emptyArray()
        )
        26 -> Booking.bookingPaymentsTypeSerializer()
        // DateTime is contextual, so encoding works only when the active serializers module
        // registers a serializer for it.
        27 -> ContextualSerializer(DateTime::class, null, emptyArray())
        28 -> UserModel.bookingSummarySerializer()
        else -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.Field",
            ip.q_2::class,
            arrayOf<KClass<out ip.q_2>>(ip.q_2.b_2::class, ip.q_2.c_2::class, ip.q_2.d_2::class),
            arrayOf<KSerializer<out ip.q_2>>(ip.q_2.b_2.a_2.a, ip.q_2.c_2.a_2.a, ip.q_2.d_2.a_2.a),
            emptyArray()
        )
    }
}
