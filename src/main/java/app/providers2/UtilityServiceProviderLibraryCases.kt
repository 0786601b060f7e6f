// Cases of the R8-merged UtilityServiceProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.map.CameraState
import com.soldevex.feature.checkout.data.model.CheckoutData
import app.providers2.Config
import app.model.PaymentStatus
import app.ui.UiDefaults
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.EphemeralKeyManager
import com.stripe.android.link.ui.image.LocalStripeImageLoaderKt
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt
import com.stripe.android.paymentsheet.ui.PaymentElementKt
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncherKt
import com.stripe.android.ui.core.elements.events.CardBrandDisallowedReporterKt
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import parking.search.model.Event
import ui.animation.NavGraph
import androidx.compose.ui.unit.sp
        /**
         * Cases 0, 1, 6 and 20 hand back a serializer object, not a decoded value.
         */
        0 -> SearchTimes.HourlyDaily.createDateTimeSerializer()
        1 -> Event.defaultSerializer()
        /**
         * A new random UUID on every call, as a 36-character string in the 8-4-4-4-12 hex form, so
         * the value differs from call to call.
         */
        2 -> UUID.randomUUID().toString()
        /**
         * Cases 3 and 19 yield Unit.
         */
        3 -> Unit
        4 -> {
            // Builds the text styles, then applies the shared font family to each of them.
            val fontFamily = androidx.compose.ui.text.font.FontFamily.a
            val largeWeight = androidx.compose.ui.text.font.FontWeight.Light
            val base = N0.x3_2.a
            // All thirteen calls share the base and every other argument. They differ only in the
            // values in third, fourth, sixth and eighth place, here 96.sp, Light, -1.5.sp and
            // 112.sp.
            val style96 = androidx.compose.ui.text.TextStyle.a(base, 0L, 96.sp, largeWeight, null, (-1.5).sp, 0, 112.sp, null, null, 16646009)
            val style60 = androidx.compose.ui.text.TextStyle.a(base, 0L, 60.sp, largeWeight, null, (-0.5).sp, 0, 72.sp, null, null, 16646009)
            // Light goes to two styles, Normal to eight and Medium to three, so changing one
            // weight value here changes every style that uses it.
            val regularWeight = androidx.compose.ui.text.font.FontWeight.Normal
            val style48 = androidx.compose.ui.text.TextStyle.a(base, 0L, 48.sp, regularWeight, null, 0.sp, 0, 56.sp, null, null, 16646009)
            val style34 = androidx.compose.ui.text.TextStyle.a(base, 0L, 34.sp, regularWeight, null, 0.25.sp, 0, 36.sp, null, null, 16646009)
            val style24 = androidx.compose.ui.text.TextStyle.a(base, 0L, 24.sp, regularWeight, null, 0.sp, 0, 24.sp, null, null, 16646009)
            val accentWeight = androidx.compose.ui.text.font.FontWeight.Medium
            val style20 = androidx.compose.ui.text.TextStyle.a(base, 0L, 20.sp, accentWeight, null, 0.15.sp, 0, 24.sp, null, null, 16646009)
            val style16 = androidx.compose.ui.text.TextStyle.a(base, 0L, 16.sp, regularWeight, null, 0.15.sp, 0, 24.sp, null, null, 16646009)
            val style14Accent = androidx.compose.ui.text.TextStyle.a(base, 0L, 14.sp, accentWeight, null, 0.1.sp, 0, 24.sp, null, null, 16646009)
            val style16Wide = androidx.compose.ui.text.TextStyle.a(base, 0L, 16.sp, regularWeight, null, 0.5.sp, 0, 24.sp, null, null, 16646009)
            val style14 = androidx.compose.ui.text.TextStyle.a(base, 0L, 14.sp, regularWeight, null, 0.25.sp, 0, 20.sp, null, null, 16646009)
            val style14Spaced = androidx.compose.ui.text.TextStyle.a(base, 0L, 14.sp, accentWeight, null, 1.25.sp, 0, 16.sp, null, null, 16646009)
            val style12 = androidx.compose.ui.text.TextStyle.a(base, 0L, 12.sp, regularWeight, null, 0.4.sp, 0, 16.sp, null, null, 16646009)
            val style10 = androidx.compose.ui.text.TextStyle.a(base, 0L, 10.sp, regularWeight, null, 1.5.sp, 0, 16.sp, null, null, 16646009)
            // The thirteen styles are passed by position, so the order of these lines decides
            // which slot of the typography each style fills. Swapping two lines swaps their slots.
            androidx.compose.material.Typography(
                N0.x3_2.a(style96, fontFamily),
                N0.x3_2.a(style60, fontFamily),
                N0.x3_2.a(style48, fontFamily),
                N0.x3_2.a(style34, fontFamily),
                N0.x3_2.a(style24, fontFamily),
                N0.x3_2.a(style20, fontFamily),
                N0.x3_2.a(style16, fontFamily),
                N0.x3_2.a(style14Accent, fontFamily),
                N0.x3_2.a(style16Wide, fontFamily),
                N0.x3_2.a(style14, fontFamily),
                N0.x3_2.a(style14Spaced, fontFamily),
                N0.x3_2.a(style12, fontFamily),
                N0.x3_2.a(style10, fontFamily)
            )
        }
        5 -> {
            // Read only so that the holder class gets initialised.
            S0.I2_2.a
            // Case 5 yields false rather than Unit, and only the read above has an effect.
            false
        }
        6 -> PaymentStatus.createSerializer()
        /**
         * Cases 7 through 15 pass along the payment library call's result unchanged.
         */
        7 -> LocalStripeImageLoaderKt.a()
        8 -> EphemeralKeyManager.a()
        9 -> OAuthConsentScreenKt.p()
        10 -> LinkInline2FASectionKt.e()
        11 -> PaymentElementKt.g()
        12 -> UpdatePaymentMethodUIKt.s()
        13 -> CardScanGoogleLauncherKt.a()
        14 -> CardBrandDisallowedReporterKt.a()
        15 -> SingleChoiceDropdownUIKt.a()
        /**
         * List serializers over the Config and CheckoutData serializers; an empty list encodes as
         * [].
         */
        16 -> ListSerializer(Config.Serializer)
        17 -> ListSerializer(CheckoutData.Serializer)
        /**
         * The constant CAMERA_IDLE, unchanged between calls.
         */
        18 -> CameraState.CAMERA_IDLE
        19 -> Unit
        20 -> Booking.statusSerializer()
        // Random value from 65536 up to Int.MAX_VALUE.
        22 -> Random.nextInt(2147418112) + 65536
        23 -> ip.t_2.Companion.serializer()
        /**
         * Keys are Strings and values are resolved contextually as Any with no fallback, so a
         * value whose class has no registered serializer fails to encode.
         */
        24 -> MapSerializer(
            String.serializer(),
            ContextualSerializer(Any::class, null, emptyArray())
        )
        25 -> ListSerializer(ip.q_2.Companion.serializer())
        26 -> ip.I_2.h_2.e()
        27 -> NavGraph.defaultValue()
        28 -> {
            // Read only so that the holder class gets initialised.
            UiDefaults.value
            // Case 28 yields Unit once the read is done.
            Unit
        }
        else -> ListSerializer(qn.X_2.a)
