// Cases of the R8-merged SwitchSupplier that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.callbacks.ConverterFunction
import app.consent.ConsentData
import app.ev.domain.PreviousChargingSession
import app.listing.model.ListingType
import app.remote.price.UserModel
import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry
import com.stripe.hcaptcha.HCaptchaHtmlKt
import data.model.response.DurationPickerSettings
import ip.ActionMapper
import ip.Conversation
import ip.ConversationStatus
import ip.Message
import java.util.UUID
import promotions.Promotion
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import request.CheckoutSummaryRequest

        /**
         * Each branch returns the value for its case number; a number without a branch, 3 among
         * them, or above 28 gets Unit from else.
         */
        0 -> Duration.serializer()
        /**
         * An ArrayList-backed list serializer built around the element serializer
         * StringSerializer.a.
         */
        1 -> ArrayListSerializer(StringSerializer.a)
        2 -> Unit
        4 -> true
        5 -> true
        /**
         * Returns a new random java.util.UUID object, not its string form.
         */
        6 -> UUID.randomUUID()
        7 -> Unit
        8 -> PreviousChargingSession.statusSerializer()
        9 -> ConversationStatus.serializer()
        10 -> BeginStartStopCheckoutSubmission.vehicleSerializer()
        11 -> NormalCheckoutSubmission.additionalCheckoutFieldsSerializer()
        12 -> PaymentMethodRegistry.a()
        13 -> HCaptchaHtmlKt.a()
        /**
         * Keys are strings and LinkedHashMap keeps their insertion order; values use whatever
         * contextual serializer the serializers module registers for Any, and with a null fallback
         * none registered means failure.
         */
        14 -> LinkedHashMapSerializer(
            StringSerializer.a,
            kotlinx.serialization.ContextualSerializer(Any::class, null, emptyArray())
        )
        /**
         * Case 15 builds the same map serializer as case 14, as a separate instance.
         */
        15 -> LinkedHashMapSerializer(
            StringSerializer.a,
            kotlinx.serialization.ContextualSerializer(Any::class, null, emptyArray())
        )
        16 -> ConsentData.declinedSerializer()
        17 -> Booking.hasFailedEvPaymentSerializer()
        /**
         * Lists of promotions and, in case 23, of conversations, each element handled by its
         * type's shared serializer instance.
         */
        18 -> ArrayListSerializer(Promotion.PromotionSerializer.instance)
        19 -> UserModel.vehiclesSerializer()
        20 -> ListingType.createSerializer()
        21 -> CheckoutSummaryRequest.chosenBookingAncillariesSerializer()
        22 -> Unit
        23 -> ArrayListSerializer(Conversation.ConversationSerializer.instance)
        /**
         * Case 24 is a third identical string-to-contextual-value map serializer.
         */
        24 -> LinkedHashMapSerializer(
            StringSerializer.a,
            kotlinx.serialization.ContextualSerializer(Any::class, null, emptyArray())
        )
        25 -> ActionMapper.serializer()
        26 -> Message.Delivery.serializer()
        27 -> DurationPickerSettings.childSerializer()
        28 -> g1.r_2(ConverterFunction(23)).apply {
            h = androidx.compose.runtime.snapshots.Snapshot.d(d)
        }
        else -> Unit
