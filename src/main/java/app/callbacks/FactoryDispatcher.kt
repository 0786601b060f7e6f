/*
 * Acts as many no-argument factories in one class: the index fixed at construction selects the
 * single object that invoke() returns. Each call runs the chosen branch again. Several branches
 * build kotlinx.serialization serializers. These are list serializers around an element
 * serializer, a map serializer with String keys and contextual values, and a sealed-class
 * serializer for MessageContent. Other branches call create() on app models, construct Compose or
 * OkHttp objects, or call library functions. Branches 5 and 7 return Unit, and every index outside
 * 0 to 24 falls through to the CheckoutSummary branch.
 */
package app.callbacks

import checkout.model2.CheckoutSummary
import app.consent.ConsentData
import app.ev.domain.ChargerData
import app.listing.Listing
import app.remote.price.LightBookingModel
import app.request.RequestData
import bookings.session.ActiveStartStopSession
import request.CheckoutRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.ui.core.cardscan.CardScanEventsReporterKt
import com.stripe.android.uicore.StripeThemeKt
import zendesk.android.messaging.MessagingScreen
import zendesk.conversationkit.android.model.MessageContent

/**
 * index is never checked, so a negative or too-large value does not fail; it silently reaches the
 * else branch.
 */
class FactoryDispatcher(val index: Int): () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // IntOffset packs x and y into one Long, so 0L gives the origin (0, 0).
                return androidx.compose.ui.unit.IntOffset(0L)
            }
            1 -> {
                return kotlinx.serialization.internal.ArrayListSerializer(Dp.g_2.a_2.a)
            }
            2 -> {
                return okhttp3.OkHttpClient()
            }
            3 -> {
                // Passes Color.Unspecified as the ripple color and null for the ripple alpha.
                return androidx.compose.material.RippleConfiguration(androidx.compose.ui.graphics.Color.Unspecified, null)
            }
            4 -> {
                // Passes the enum's qualified name together with all of its values in declaration
                // order.
                return qn.I_2.c("zendesk.android.messaging.MessagingScreen.ExitAction", MessagingScreen.ExitAction.values())
            }
            5 -> {
                return Unit
            }
            6 -> {
                return androidx.compose.material3.Typography(null, null, null, null, null, null, null, null, null, 32767)
            }
            7 -> {
                return Unit
            }
            8 -> {
                return ChargerData.create()
            }
            9 -> {
                return ActiveStartStopSession.create()
            }
            10 -> {
                return CheckoutRequest.create()
            }
            11 -> {
                return LinkOptionalInlineSignupKt.b()
            }
            12 -> {
                return CardScanEventsReporterKt.a()
            }
            13 -> {
                return StripeThemeKt.c()
            }
            14 -> {
                // Builds a serializer for List<String>.
                return kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.a)
            }
            15 -> {
                return kotlinx.serialization.internal.ArrayListSerializer(cp.u_2.a_2.a)
            }
            16 -> {
                return ConsentData.create()
            }
            17 -> {
                return User.create()
            }
            18 -> {
                return LightBookingModel.create()
            }
            19 -> {
                return RequestData.create()
            }
            20 -> {
                return Listing.create()
            }
            // Keys are Strings, and values go through a contextual serializer for Any with no
            // fallback serializer and no type-argument serializers.
            21 -> return kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.a, kotlinx.serialization.ContextualSerializer(Any::class, null, arrayOf<kotlinx.serialization.KSerializer<*>>()))
            22 -> {
                // The subclass array and the serializer array are matched by position. Both must
                // list the same eight MessageContent subclasses in the same order, or a subclass
                // would be paired with the wrong serializer.
                return kotlinx.serialization.SealedClassSerializer(
                    "zendesk.conversationkit.android.model.MessageContent",
                    MessageContent::class,
                    arrayOf(
                        MessageContent.a_2::class,
                        MessageContent.c_2::class,
                        MessageContent.d_2::class,
                        MessageContent.e_2::class,
                        MessageContent.f_2::class,
                        MessageContent.g_2::class,
                        MessageContent.h_2::class,
                        MessageContent.i_2::class
                    ),
                    arrayOf<kotlinx.serialization.KSerializer<*>>(
                        MessageContent.a_2.a_3.a,
                        MessageContent.c_2.a_2.a,
                        MessageContent.d_2.a_2.a,
                        MessageContent.e_2.a_2.a,
                        MessageContent.f_2.a_2.a,
                        MessageContent.g_2.a_2.a,
                        MessageContent.h_2.a_2.a,
                        MessageContent.i_2.a_2.a
                    ),
                    arrayOf<Annotation>()
                )
            }
            23 -> {
                // Returns the serializer exposed on that type's companion object.
                return ip.I_2.h_2.Companion.serializer()
            }
            24 -> {
                return kotlinx.serialization.internal.ArrayListSerializer(ro.a_2.a_3.a)
            }
            else -> {
                // Reached for 25 and above and for any negative index, not only for one expected
                // value.
                return CheckoutSummary.create()
            }
        }
    }
}
