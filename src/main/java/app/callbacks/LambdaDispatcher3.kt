/*
 * Implements many single-argument callbacks in one class, with the behaviour picked by the index
 * fixed at construction. Most branches cast arg to the expected type and forward it to a library
 * function, returning its result. Other branches do one of the following: return Unit without
 * acting, return arg unchanged (index 6), rebuild Compose text and app-bar state from saved lists,
 * split link ranges, or configure a JsonBuilder with serializers for domain types. A wrong arg
 * type fails with ClassCastException at the cast. Any index outside 0 to 28 takes the final
 * CvcController branch.
 */
package app.callbacks

import app.serialization.BarcodeTypeSerializer
import app.serialization.BookingTypeSerializer
import app.serialization.ConsentTypeSerializer
import app.serialization.DateTimeSerializer
import app.serialization.WeldaLorTypeSerializer
import app.serialization.ListingTypeSerializer
import app.serialization.LocalTimeSerializer
import app.serialization.ParkingSearchResultTypeSerializer
import app.serialization.PaymentTypeSerializer
import app.notification2.NotificationHandler
import maps.serializers.LatLngSerializer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.LinkAnnotation
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.TileOverlayKt
import com.google.maps.android.compose.streetview.StreetViewPanoramaEventListeners
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.stripe.android.common.analytics.AnalyticsKtxKt
import com.stripe.android.customersheet.CustomerSheetViewAction
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt
import com.stripe.android.link.ui.PrimaryButtonKt
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.ui.core.elements.CvcController
import kotlinx.serialization.json.JsonBuilder
import org.joda.time.DateTime
import org.joda.time.LocalTime
import app.listing.model.ListingType
import bookings.model.BookingType
import app.ev.domain.ChargerType
import app.booking3.ConsentName
import parking.search.model.ParkingSearchResultType
import payment.BarcodeFormat

/**
 * The argument type each branch expects is known only from its cast; nothing checks that index and
 * arg belong together.
 */
class LambdaDispatcher3(val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                // A link annotation that carries styles gets a second range holding its base style
                val annotated = arg as androidx.compose.ui.text.AnnotatedString.Range<*>
                val item = annotated.a
                // A range whose item is not a LinkAnnotation is returned on its own in a
                // one-element list.
                if (item is LinkAnnotation) {
                    val link = item.b()
                    // The range is duplicated only when link is non-null and at least one of its
                    // four fields is set; otherwise the single original range is returned.
                    if (link != null && (link.a != null || link.b != null || link.c != null || link.d != null)) {
                        // Falls back to a SpanStyle built from zero and null arguments when no
                        // style is present.
                        val style = (annotated.a as LinkAnnotation).b()?.a ?: androidx.compose.ui.text.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        // The new range gets annotated.b and annotated.c as its start and end, so
                        // it covers exactly the same text as the original, which stays first.
                        return arrayListOf(
                            annotated,
                            androidx.compose.ui.text.AnnotatedString.Range(annotated.b, annotated.c, style)
                        )
                    }
                }
                return arrayListOf(annotated)
            }
            1 -> {
                // 700 is the tween duration in milliseconds.
                return j0.Q_2.d(androidx.compose.animation.core.tween(700), 2)
            }
            // Eight indices share this no-op; index 18 below is a separate branch with the same
            // result.
            2, 3, 4, 5, 7, 10, 12, 14 -> {
                return Unit
            }
            // Identity: returns the argument unchanged, including null.
            6 -> return arg
            8 -> {
                // Runs as a configuration block on the builder: it mutates the builder in place
                // and returns Unit.
                val b = arg as JsonBuilder
                b.c = true
                b.e = true
                b.g = true
                b.b = false
                // Contextual serializers for the domain types
                val moduleBuilder = kotlinx.serialization.modules.SerializersModuleBuilder()
                moduleBuilder.b(LatLng::class, LatLngSerializer)
                moduleBuilder.b(DateTime::class, DateTimeSerializer)
                moduleBuilder.b(LocalTime::class, LocalTimeSerializer)
                moduleBuilder.b(ConsentName::class, ConsentTypeSerializer)
                moduleBuilder.b(ListingType::class, ListingTypeSerializer)
                moduleBuilder.b(ParkingSearchResultType::class, ParkingSearchResultTypeSerializer)
                // ChargerType is paired with WeldaLorTypeSerializer.
                moduleBuilder.b(ChargerType::class, WeldaLorTypeSerializer)
                moduleBuilder.b(BookingType::class, BookingTypeSerializer)
                moduleBuilder.b(BarcodeFormat::class, BarcodeTypeSerializer)
                moduleBuilder.b(PaymentType::class, PaymentTypeSerializer)
                // The module is built and stored only after all ten registrations, so each of them
                // is included.
                b.k = moduleBuilder.a()
                return Unit
            }
            9 -> {
                // Returns the value held by the handler's type property rather than the property
                // itself.
                return (arg as NotificationHandler).type.value
            }
            11 -> {
                val receiver = arg as G1.c0_2
                // shr 32 followed by toInt() keeps only the upper 32 bits of the Long; for
                // 0x0000000500000003 this gives 5.
                receiver.B0(S0.y_2.b, (receiver.W0().a() shr 32).toInt())
                receiver.B0(S0.y_2.a, 0.0f)
                return Unit
            }
            13 -> {
                // Needs at least three numeric entries. Going through Number lets Int, Long or
                // Double entries all convert to Float.
                val list = arg as List<Any?>
                // Entries map in order to the height offset limit, height offset and content
                // offset; for example, [-200, -50, 0] restores a bar collapsed by 50.
                return androidx.compose.material3.TopAppBarState((list[0] as Number).toFloat(), (list[1] as Number).toFloat(), (list[2] as Number).toFloat())
            }
            15 -> {
                // Saved as `false` when unspecified, otherwise as [value, type]
                return if (arg == false) {
                    androidx.compose.ui.unit.TextUnit(androidx.compose.ui.unit.TextUnit.c)
                } else {
                    val list = arg as List<Any>
                    // Both entries are required: a null value or unit type throws
                    // NullPointerException at !!.
                    val value = (list[0] as Float?)!!
                    val unitType = (list[1] as g2.r_2?)!!
                    androidx.compose.ui.unit.TextUnit(Ab.u_2.n(unitType.a, value))
                }
            }
            16 -> {
                // Rebuilt from its saved list; `false` or null marks a missing entry
                val list = arg as List<Any?>
                // Alignment, direction, line height, line break and hyphens are mandatory, so !!
                // throws if any is missing. For line break, false also counts as missing.
                val alignment = (list[0] as androidx.compose.ui.text.style.TextAlign?)!!
                val direction = (list[1] as e2.j?)!!
                val savedHeight = list[2]
                // The line height is checked only for null, so a saved false is passed on to the
                // restorer.
                val height = (if (savedHeight != null) T1.z_2.s.d.invoke(savedHeight) as androidx.compose.ui.unit.TextUnit else null)!!
                val savedIndent = list[3]
                // Indent, platform style, line-height style and text motion are optional: false or
                // null leaves each of them null.
                val indent = if (savedIndent == false || savedIndent == null) null else (T1.z_2.m.d as (Any) -> Any?).invoke(savedIndent) as androidx.compose.ui.text.style.TextIndent
                val savedPlatform = list[4]
                val platform = if (savedPlatform == false || savedPlatform == null) null else (T1.B_2.a.d as (Any) -> Any?).invoke(savedPlatform) as androidx.compose.ui.text.PlatformParagraphStyle
                val savedHeightStyle = list[5]
                val heightStyle = if (savedHeightStyle == false || savedHeightStyle == null) null else (T1.z_2.w.d as (Any) -> Any?).invoke(savedHeightStyle) as androidx.compose.ui.text.style.LineHeightStyle
                val savedBreak = list[6]
                val lineBreak = (if (savedBreak == false || savedBreak == null) null else (T1.B_2.b.d as (Any) -> Any?).invoke(savedBreak) as androidx.compose.ui.text.style.LineBreak)!!
                val hyphens = (list[7] as androidx.compose.ui.text.style.Hyphens?)!!
                val savedMotion = list[8]
                val motion = if (savedMotion != false && savedMotion != null) (T1.B_2.c.d as (Any) -> Any?).invoke(savedMotion) as e2.n_2 else null
                // Arguments follow the saved list's positions 0 to 8 in the order of
                // ParagraphStyle's parameters.
                return androidx.compose.ui.text.ParagraphStyle(alignment.a, direction.a, height.a, indent, platform, heightStyle, lineBreak.a, hyphens.a, motion)
            }
            // Forwards the card brand and returns whatever the callee produces.
            17 -> return AnalyticsKtxKt.b(arg as CardBrand)
            18 -> {
                return Unit
            }
            19 -> {
                // Branches 19 and 20 both take a Marker but pass it to different MarkerKt
                // functions.
                return MarkerKt.f0(arg as com.google.android.gms.maps.model.Marker)
            }
            20 -> {
                return MarkerKt.J(arg as com.google.android.gms.maps.model.Marker)
            }
            21 -> {
                return TileOverlayKt.k(arg as D8.H_2)
            }
            22 -> {
                return StreetViewPanoramaEventListeners.b(arg as com.google.android.gms.maps.model.a_2)
            }
            23 -> {
                return CustomerSheetScreenKt.e(arg as CustomerSheetViewAction)
            }
            24 -> {
                return PrimaryButtonKt.c(arg as SemanticsPropertyReceiver)
            }
            25 -> {
                return DefaultLinkInlineInteractor.f(arg as LinkInlineState)
            }
            26 -> {
                return DefaultEmbeddedContentHelper.a(arg as ConfirmationHandler.State)
            }
            27 -> {
                return EmbeddedPaymentElementViewModelModule.Companion.a(arg as EmbeddedConfirmationStateHolder.State)
            }
            28 -> {
                // Accepts a list of any element type; its elements are not checked here.
                return NavigationHandler.a(arg as List<*>)
            }
            else -> {
                // Covers 29 and above and every negative index; an arg that is not a CardBrand
                // throws ClassCastException.
                return CvcController.g(arg as CardBrand)
            }
        }
    }

}
