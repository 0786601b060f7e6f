// Cases of the R8-merged SwitchFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import S0.l6_2
import T1.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import app.listings.NearbyListing
import app.places.search.PlaceSearchScreen
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.InputHandlerKt
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonKt
import com.google.maps.android.compose.PolygonNode
import com.stripe.android.paymentsheet.forms.FormViewModel
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import androidx.compose.runtime.updateChangedFlags

            /**
             * Kind 0 yields the NearbyListing's hashCode, so equal listings give equal results.
             */
            0 -> {
                // The cast only checks the type: the value is unused, and a non-Int throws
                // ClassCastException.
                first as Int
                val item = second as NearbyListing
                item.hashCode()
            }
            /**
             * Kind 2 saves the state as a three-item list in the order state.c.j(), state.d.j(),
             * state.a, and a restore has to read them back in that order.
             */
            2 -> {
                first as androidx.compose.runtime.saveable.SaverScope
                val state = second as l6_2
                listOf(state.c.j(), state.d.j(), state.a)
            }
            /**
             * Kind 3 saves a link URL as a list holding its a value, followed by its b value saved
             * through z_2.a with the same SaverScope.
             */
            3 -> {
                val scope = first as androidx.compose.runtime.saveable.SaverScope
                val url = second as LinkAnnotation.Url
                arrayListOf(url.a, z_2.a(url.b, z_2.j, scope))
            }
            /**
             * Kind 4 saves an annotated-string range as five items: its type, the saved
             * annotation, then range.b, range.c and range.d.
             */
            4 -> {
                val scope = first as androidx.compose.runtime.saveable.SaverScope
                val range = second as androidx.compose.ui.text.AnnotatedString.Range<*>
                // The type comes from the annotation's class, and any class not listed throws
                // UnsupportedOperationException, so nothing is saved for it.
                val type = when (range.a) {
                    is ParagraphStyle -> androidx.compose.ui.text.AnnotationType.Paragraph
                    is SpanStyle -> androidx.compose.ui.text.AnnotationType.Span
                    is VerbatimTtsAnnotation -> androidx.compose.ui.text.AnnotationType.VerbatimTts
                    is UrlAnnotation -> androidx.compose.ui.text.AnnotationType.Url
                    is LinkAnnotation.Url -> androidx.compose.ui.text.AnnotationType.Link
                    is LinkAnnotation.Clickable -> androidx.compose.ui.text.AnnotationType.Clickable
                    is StringAnnotation -> androidx.compose.ui.text.AnnotationType.String
                    else -> throw UnsupportedOperationException()
                }
                val item = range.a
                // Each type is saved with its own saver from z_2, except String, which stores the
                // StringAnnotation's a value as it is.
                val saved = when (type) {
                    androidx.compose.ui.text.AnnotationType.Paragraph -> z_2.a(item as ParagraphStyle, z_2.h, scope)
                    androidx.compose.ui.text.AnnotationType.Span -> z_2.a(item as SpanStyle, z_2.i, scope)
                    androidx.compose.ui.text.AnnotationType.VerbatimTts -> z_2.a(item as VerbatimTtsAnnotation, z_2.d, scope)
                    androidx.compose.ui.text.AnnotationType.Url -> z_2.a(item as UrlAnnotation, z_2.e, scope)
                    androidx.compose.ui.text.AnnotationType.Link -> z_2.a(item as LinkAnnotation.Url, z_2.f, scope)
                    androidx.compose.ui.text.AnnotationType.Clickable -> z_2.a(item as LinkAnnotation.Clickable, z_2.g, scope)
                    androidx.compose.ui.text.AnnotationType.String -> (item as StringAnnotation).a
                }
                arrayListOf(type, saved, range.b, range.c, range.d)
            }
            /**
             * Kind 5 skips the rest of the group only when flags and 3 equals 2 and the composer
             * is skipping: flags 6 gives 2 and can skip, while flags 7 gives 3 and never skips.
             */
            5 -> {
                val composer = first as Composer
                val flags = second as Int
                // flags 3 gives (1, true) and flags 2 gives (0, false). When composer.o returns
                // false, composer.skipToGroupEnd() runs.
                if (!((flags and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                // Unit is returned whether or not the group was skipped.
                Unit
            }
            /**
             * Kinds 6 to 13 cast the two arguments, pass them straight to the library call and
             * return its result.
             */
            6 -> GroundOverlayKt.a(first as GroundOverlayNode, second as Boolean)
            7 -> InputHandlerKt.a(first as InputHandlerNode, second as Function1<*, *>)
            8 -> MarkerKt.T(first as MarkerNode, second as Boolean)
            9 -> MarkerKt.A0(first as MarkerNode, second as Function1<*, *>)
            10 -> PolygonKt.d(first as PolygonNode, second)
            /**
             * Kinds 11 and 13 pass the arguments in swapped order, second before first.
             */
            11 -> {
                val set = first as Set<*>
                FormViewModel.g0(second as List<*>, set)
            }
            12 -> PaymentMethodVerticalLayoutUIKt.k(first as String, second as androidx.compose.ui.layout.LayoutCoordinates)
            13 -> {
                val flag = first as Boolean
                SetAsDefaultPaymentMethodController.c(second as String, flag)
            }
            else -> {
                // Any other kind composes PlaceSearchScreen with updateChangedFlags(1) and returns
                // Unit; its Int argument is checked but unused.
                val composer = first as Composer
                second as Int
                PlaceSearchScreen(composer, updateChangedFlags(1))
                Unit
            }
