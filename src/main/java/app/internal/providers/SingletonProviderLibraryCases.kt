// Cases of the R8-merged SingletonProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import com.google.maps.android.compose.GoogleMapKt
import com.soldevex.feature.checkout.data.model.ExtendCheckoutSubmission
import payment.PaymentMethod2
import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt
import com.stripe.android.ui.core.elements.OTPSpec
import com.stripe.android.uicore.StripeThemeKt
import com.stripe.android.uicore.elements.AddressFieldConfiguration
import com.stripe.android.view.BecsDebitBsbEditText
import java.lang.reflect.Method
import java.util.Date
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import zendesk.android.messaging.MessagingScreen
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageStatus

        /**
         * In kind 0, Date values are serialized only through a contextual serializer registered in
         * the serializers module, since no fallback is given.
         */
        0 -> ContextualSerializer(Date::class, null, arrayOf())
        /**
         * Kinds 1, 3 and 7 yield Unit. Kind 4 has no branch of its own and falls to the else
         * branch.
         */
        1 -> Unit
        /**
         * Kind 2 evaluates a static value and yields null; kind 5 below evaluates another and
         * yields 1.0f.
         */
        2 -> {
            I3.a_2.a
            null
        }
        3 -> Unit
        5 -> {
            N0.m0_2.a
            1.0f
        }
        6 -> MessagingScreen.d_2.Companion.serializer()
        7 -> Unit
        8 -> Wf.c_2.a()
        9 -> {
            // Resolves beginTransaction on the return type of the lazily looked-up method; stays null on any failure.
            var method: Method? = null
            try {
                // The field is cast to Lazy and its value to Method, so forcing the Lazy may run
                // its initializer here. A wrong type throws ClassCastException, which the catch
                // swallows like any other Throwable.
                val value = (androidx.sqlite.db.framework.FrameworkSQLiteDatabase.e as Lazy<*>).value as Method?
                if (value != null) {
                    val returnType = value.returnType
                    if (returnType != null) {
                        // getDeclaredMethod matches only a method declared on that class itself
                        // with exactly these four parameter types. When no such method exists it
                        // throws NoSuchMethodException, which also ends in null.
                        method = returnType.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.javaPrimitiveType,
                            SQLiteTransactionListener::class.java,
                            Int::class.javaPrimitiveType,
                            CancellationSignal::class.java,
                        )
                    }
                }
            } catch (e: Throwable) {
            }
            method
        }
        10 -> GoogleMapKt.g()
        11 -> ExtendCheckoutSubmission.create()
        12 -> EmbeddedPaymentElementKtxKt.a()
        13 -> OTPSpec.a()
        14 -> StripeThemeKt.f()
        15 -> AddressFieldConfiguration.e()
        16 -> BecsDebitBsbEditText.c()
        /**
         * Kinds 17 and 18 wrap element serializers in list serializers; kind 23 below maps strings
         * to values resolved contextually.
         */
        17 -> ListSerializer(cp.i_2.serializer())
        18 -> ListSerializer(cp.t_2.serializer())
        19 -> payment.N_2.a()
        20 -> PaymentMethod2.create()
        21 -> ge.h_2.d()
        22 -> ig.d_2.k()
        23 -> MapSerializer(String.serializer(), ContextualSerializer(Any::class, null, arrayOf()))
        /**
         * Kind 24 pairs each MessageAction subclass with the serializer at the same position, so
         * both arrays must keep one order and one length. A length mismatch throws
         * IllegalArgumentException, and decoding a type name that is not listed fails with a
         * SerializationException.
         */
        24 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageAction",
            MessageAction::class,
            arrayOf(
                MessageAction.a_2::class,
                MessageAction.c_2::class,
                MessageAction.d_2::class,
                MessageAction.e_2::class,
                MessageAction.f_2::class,
                MessageAction.g_2::class,
                MessageAction.h_2::class,
            ),
            arrayOf(
                MessageAction.a_2.serializer(),
                MessageAction.c_2.serializer(),
                MessageAction.d_2.serializer(),
                MessageAction.e_2.serializer(),
                MessageAction.f_2.serializer(),
                MessageAction.g_2.serializer(),
                MessageAction.h_2.serializer(),
            ),
        )
        25 -> ip.A_2.e()
        /**
         * Kind 26 does the same for MessageStatus, with five subclasses listed in matching order.
         */
        26 -> SealedClassSerializer(
            "zendesk.conversationkit.android.model.MessageStatus",
            MessageStatus::class,
            arrayOf(
                MessageStatus.b_2::class,
                MessageStatus.c_2::class,
                MessageStatus.d_2::class,
                MessageStatus.f_2::class,
                MessageStatus.g_2::class,
            ),
            arrayOf(
                MessageStatus.b_2.serializer(),
                MessageStatus.c_2.serializer(),
                MessageStatus.d_2.serializer(),
                MessageStatus.f_2.serializer(),
                MessageStatus.g_2.serializer(),
            ),
        )
        else -> wf.l_2.a()
