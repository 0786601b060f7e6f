// Cases of the R8-merged ConversionFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import N0.N1_2
import S0.l6_2
import T1.Q_2
import T1.S_2
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MarkerKt
import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.elements.CardDetailsElement
import com.stripe.android.uicore.text.HtmlKt
import dates.DayOfWeekFormatter
import ui.animation.T_2
			/**
			 * Cases 1, 3 and 5 and the final else only check the argument by casting it and return
			 * Unit; a value of another type, or null, makes the cast throw.
			 */
			1 -> {
				p0 as SemanticsPropertyReceiver
				Unit
			}
			3 -> {
				p0 as SemanticsPropertyReceiver
				Unit
			}
			/**
			 * Changes the passed object in place: sets a, sets b on what a(0, 0.0f) returns, then
			 * calls a(666, 290.0f), and returns Unit.
			 */
			4 -> {
				val config = p0 as T_2.b_2
				config.a = 1332
				config.a(0, 0.0f).b = N1_2.b
				config.a(666, 290.0f)
				Unit
			}
			5 -> {
				p0 as SemanticsPropertyReceiver
				Unit
			}
			/**
			 * Passes a possibly null Int to the day-of-week formatter and returns its text.
			 */
			6 -> DayOfWeekFormatter.toAbbreviatedDayOfWeek(p0 as Int?)
			7 -> {
				val settings = p0 as ab.h_2.a_2
				settings.a = 60L
				settings.a(900L)
				Unit
			}
			/**
			 * Returns the argument itself once the cast has passed.
			 */
			8 -> p0 as Rq.a_2
			9 -> {
				p0 as SemanticsPropertyReceiver?
				Unit
			}
			10 -> {
				// The list must hold two Ints and then a Boolean, in that order.
				val list = p0 as List<*>
				l6_2(list[0] as Int, list[1] as Int, list[2] as Boolean)
			}
			/**
			 * True unless the value is a ParagraphStyle; null gives true.
			 */
			11 -> (p0 as androidx.compose.ui.text.AnnotatedString.a_2?) !is androidx.compose.ui.text.ParagraphStyle
			/**
			 * Rebuilds an AnnotatedString.Range from a saved list laid out as [type, saved item,
			 * start, end, tag]. For example, [Span, saved, 3, 8, "b"] gives a Range from 3 to 8
			 * tagged "b" that holds the restored SpanStyle.
			 */
			12 -> {
				val list = p0 as List<*>
				val type = (list[0] as androidx.compose.ui.text.AnnotationType?)!!
				val start = (list[2] as Int?)!!
				val end = (list[3] as Int?)!!
				val tag = (list[4] as String?)!!
				when (type) {
					androidx.compose.ui.text.AnnotationType.Paragraph -> {
						val saved = list[1]
						val saver = T1.z_2.h
						var item: Any? = null
						// The saver runs only for an entry that is neither false nor null; the
						// item!! below relies on it having run.
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as androidx.compose.ui.text.ParagraphStyle
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.Span -> {
						val saved = list[1]
						val saver = T1.z_2.i
						var item: Any? = null
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as androidx.compose.ui.text.SpanStyle
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.VerbatimTts -> {
						val saved = list[1]
						val saver = T1.z_2.d
						var item: Any? = null
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as S_2
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.Url -> {
						val saved = list[1]
						val saver = T1.z_2.e
						var item: Any? = null
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as Q_2
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.Link -> {
						val saved = list[1]
						val saver = T1.z_2.f
						var item: Any? = null
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as androidx.compose.ui.text.LinkAnnotation.Url
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.Clickable -> {
						val saved = list[1]
						val saver = T1.z_2.g
						var item: Any? = null
						if (saved != false && saved != null) {
							item = (saver.d as (Any?) -> Any?).invoke(saved) as androidx.compose.ui.text.LinkAnnotation.Clickable
						}
						androidx.compose.ui.text.AnnotatedString.Range(item!!, start, end, tag)
					}
					androidx.compose.ui.text.AnnotationType.String -> {
						// String annotations keep their text directly at index 1 rather than going
						// through a saver.
						val text = list[1] as String?
						androidx.compose.ui.text.AnnotatedString.Range(T1.E_2(text!!), start, end, tag)
					}
					else -> throw NoWhenBranchMatchedException()
				}
			}
			13 -> To.e_2.g_2(p0 as ip.j)
			14 -> {
				p0 as qp.a_2.a_3
				Unit
			}
			/**
			 * Cases 15 to 18 pass the cast argument to the library call and return its result.
			 */
			15 -> MarkerKt.A(p0 as Marker?)
			16 -> MarkerKt.C(p0 as Marker?)
			17 -> CardDetailsElement.b(p0 as CardBrand?)
			18 -> HtmlKt.j(p0 as SemanticsPropertyReceiver?)
			19 -> {
				// Blank text under four characters becomes four spaces, and longer blank text
				// stays as it is. Any other text gets four spaces in front: "" gives "    ", and
				// "ab" gives "    ab".
				var text = p0 as String
				if (text.isBlank()) {
					if (text.length < 4) {
						text = "    "
					}
				} else {
					text = "    " + text
				}
				text
			}
			/**
			 * Always true, whatever the argument.
			 */
			20 -> true
			else -> {
				p0 as Float
				Unit
			}
