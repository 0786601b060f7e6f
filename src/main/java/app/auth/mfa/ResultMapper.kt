/*
 * Maps one untyped value according to kind. Some kinds derive data: field text, the activities
 * that can process text, a place key, or a FieldValue restored from its saved parts. Several kinds
 * only check the input's type and return Unit, and the rest forward to external calls. Most kinds
 * cast input first, so a wrong type throws a ClassCastException, while kind 18 returns its input
 * untouched.
 */
package app.auth.mfa

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import app.compose.semantics.Semantics
import app.compose.semantics.SemanticsScope
import app.maps.MapMarker
import app.motion.MotionScope
import app.motion.MotionValue
import app.places.PlaceSearch
import app.serialization.JsonSettings
import app.state.StateHolder
import app.text.AnnotatedText
import app.text.TextAnnotation
import app.text.TextLayout
import app.text.TextSavers
import app.text.TextSelection
import app.text.input.FieldValue
import app.util.StringConcat
import com.exponea.sdk.view.ContentBlockCarouselView
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.streetview.StreetViewKt
import com.soldevex.domain.place.PlaceItem
import com.stripe.android.core.networking.StripeClientUserAgentHeaderFactory
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.FieldValuesToParamsMapConverter
import com.stripe.android.ui.core.elements.LpmSerializer
import com.stripe.android.uicore.text.HtmlKt
import com.stripe.android.view.CardNumberEditText

/**
 * Value mappers selected by [kind].
 */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // OtpInputHandler uses this to join the OTP fields into one code string.
            0 -> return (input as FieldValue).annotated.text
            1 -> {
                val context = input as Context
                // Queries activities that handle the PROCESS_TEXT action for plain text, with no
                // query flags.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0,
                )
                val supported = ArrayList<ResolveInfo>(list.size)
                for (i in 0 until list.size) {
                    val info = list[i]
                    // Other apps' activities must be exported and their permission granted
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // A check result of 0 means the permission is granted, so any other value
                        // drops the activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    // Activities in this app's own package reach this line without either check.
                    supported.add(info)
                }
                return supported
            }
            2 -> return (input as Pair<*, *>).first as String
            3 -> {
                (input as View as ContentBlockCarouselView).setBehaviourCallback(null)
                return Unit
            }
            4 -> {
                // Kinds 4, 5, 6, 19 and 22 only cast the input, so their only possible effect is a
                // ClassCastException on a wrong type.
                input as SemanticsScope
                return Unit
            }
            5 -> {
                input as SemanticsScope
                return Unit
            }
            6 -> {
                input as StateHolder.Update
                return Unit
            }
            7 -> {
                val text = if (input != null) input as String else null
                // A null input passes the cast but fails at !! with a NullPointerException.
                return TextAnnotation(text!!)
            }
            8 -> {
                // Expects a saved pair as a list: element 0 holds the saved text and element 1 the
                // saved selection, and either may be null or false.
                val list = input as List<Any?>
                val first = list[0]
                val annotated = if (first == false || first == null) {
                    null
                } else {
                    (TextSavers.annotatedTextSaver.restore as (Any?) -> Any?).invoke(first) as AnnotatedText
                }
                val second = list[1]
                val selection = if (second == false || second == null) {
                    null
                } else {
                    (TextSavers.selectionSaver.restore as (Any?) -> Any?).invoke(second) as TextSelection
                }
                // Because of the !! on both parts, a list with a null or false entry throws a
                // NullPointerException instead of producing a partial value.
                return FieldValue(annotated!!, selection!!.packedValue, null)
            }
            9 -> {
                Semantics.setDescription(input as SemanticsScope, "Next-Duration button")
                return Unit
            }
            // Kinds 10 to 17 cast the input and return the result of the named external call
            // unchanged.
            10 -> return MarkerKt.w(input as MapMarker)
            11 -> return StreetViewKt.a(input as com.google.android.gms.maps.model.a_2)
            12 -> return StripeClientUserAgentHeaderFactory.a(input as String)
            13 -> return DefaultLinkInlineInteractor.i(input as VerificationViewState)
            14 -> return LpmSerializer.a(input as JsonSettings)
            15 -> return HtmlKt.b(input as TextLayout)
            16 -> return CardNumberEditText.e(input as CardBrand)
            17 -> return FieldValuesToParamsMapConverter.Companion.a(input as String)
            18 -> return input
            19 -> {
                input as MotionScope
                return Unit
            }
            // Converts the Int to Float before wrapping it, so 3 becomes MotionValue(3.0f).
            20 -> return MotionValue((input as Int).toFloat())
            21 -> {
                val result = input as PlaceSearch.Result
                var placeId = result.place.placeId
                // A place without an id gets a key built by StringConcat.join from description,
                // "_" and subDescription.
                if (placeId == null) {
                    val place: PlaceItem = result.place
                    placeId = StringConcat.join(place.description, "_", place.subDescription)
                }
                return placeId
            }
            22 -> {
                input as androidx.compose.ui.layout.Placeable.PlacementScope
                return Unit
            }
            else -> {
                // The Int is only cast, and the same value is returned for any number.
                input as Int
                return kotlin.collections.EmptyList.a
            }
        }
    }
}
