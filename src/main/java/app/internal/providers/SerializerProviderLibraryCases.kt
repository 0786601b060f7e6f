// Cases of the R8-merged SerializerProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.google.maps.android.compose.GoogleMapKt
import com.soldevex.feature.checkout.data.model.NormalCheckoutSubmission
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Permit
import com.stripe.android.link.ui.inline.LinkElementKt
import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt
import com.stripe.android.ui.core.elements.PlaceholderSpec
import com.stripe.android.uicore.StripeThemeKt
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.android.messaging.MessagingScreen
import zendesk.conversationkit.android.model.MessageStatus

        /**
         * Each kind builds and returns one serializer or value on demand; kinds 0 and 1 wrap
         * element serializers in list serializers.
         */
        0 -> ListSerializer(Dp.d_2.serializer())
        1 -> ListSerializer(String.serializer())
        /**
         * Kinds 2 and 7 return Unit. Kinds 3 and 6 have no branch of their own and fall to the
         * else branch.
         */
        2 -> Unit
        4 -> N0.x3_2.a
        /**
         * Kind 5 serializes the conversations-list screen object under its fully qualified serial
         * name, with no class annotations.
         */
        5 -> ObjectSerializer(
            "zendesk.android.messaging.MessagingScreen.ConversationsList",
            MessagingScreen.ConversationsList,
            arrayOf(),
        )
        7 -> Unit
        /**
         * Kind 8 evaluates two static values and returns the second, because it is the block's
         * last expression.
         */
        8 -> {
            S0.e_2.a
            S0.E1_2.a
        }
        9 -> Wf.d_2.a()
        10 -> Ye.a_2.b()
        11 -> GoogleMapKt.b()
        12 -> NormalCheckoutSubmission.create()
        13 -> LinkElementKt.a()
        14 -> EmbeddedPaymentElementKtxKt.b()
        15 -> PlaceholderSpec.PlaceholderField.e()
        16 -> StripeThemeKt.a()
        17 -> MapSerializer(String.serializer(), cp.c_2.serializer())
        /**
         * This map is keyed by String, and its values are resolved at runtime by the contextual
         * serializer registered for Any. No fallback is given, so a value type with no registered
         * serializer fails.
         */
        18 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))
        19 -> payment.N_2.b()
        20 -> eh.a_2.d()
        21 -> Permit.create()
        22 -> ge.h_2.f()
        23 -> ig.d_2.j()
        /**
         * Date likewise needs a contextual serializer supplied by the serializers module.
         */
        24 -> ContextualSerializer(Date::class, null, arrayOf())
        25 -> ip.B_2.Companion.serializer()
        26 -> ip.B_2.e()
        27 -> MessageStatus.h_2.Companion.serializer()
        else -> {
            t3.a_2.a
            null
        }
