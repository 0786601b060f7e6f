// Cases of the R8-merged ValueMapper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.serialization.AnySerializer
import app.serialization.DateSerializer
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper
import com.stripe.android.paymentsheet.addresselement.AddressFormController
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import java.util.Date
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.popup
import com.stripe.android.ui.core.elements.`CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`
        /**
         * Mappings 28, 16, 5, 4 and 3 and the else branch return Unit, and mapping 27 returns
         * true. All of them ignore the input.
         */
        28 -> Unit
        27 -> true
        26 -> {
            // Mapping 26 unpacks an IntOffset, with x in the high 32 bits and y in the low 32
            // bits, into a two-value animation vector. For example, packed 0x0000000500000003
            // gives 5 and 3.
            val packed = (p1 as androidx.compose.ui.unit.IntOffset).a
            androidx.compose.animation.core.AnimationVector2D((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        }
        25 -> {
            // Mapping 25 sets flags on the JSON builder. It then installs a serializers module
            // that routes Date to DateSerializer and Any to AnySerializer.
            val p = p1 as kotlinx.serialization.json.JsonBuilder
            p.a = true
            p.c = true
            p.b = false
            p.d = true
            val b = kotlinx.serialization.modules.SerializersModuleBuilder()
            b.b(Date::class, DateSerializer)
            b.b(Any::class, AnySerializer)
            val m: tn.b_2 = b.a()
            p.k = m
            Unit
        }
        24 -> `CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`.a(p1 as List<*>)
        23 -> BaseSheetViewModel.g0(p1 as PaymentSheetScreen)
        22 -> DefaultFlowController.g(p1 as DefaultFlowController.State)
        21 -> AddressFormController.d(p1 as List<*>)
        20 -> EmbeddedFormInteractorFactory.a(p1 as FormActivityStateHelper.State)
        19 -> LinkOptionalInlineSignupKt.a(p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        18 -> LinkScreen.UpdateCard.d(p1 as z3.z_2)
        17 -> CustomerSheetViewModel.i0(p1 as USBankAccountFormViewModel.AnalyticsEvent)
        16 -> Unit
        /**
         * Mappings 15 and 14 use integer division, which truncates toward zero. For example, 12
         * maps to 2 and -7 maps to -1.
         */
        15 -> (p1 as Int) / 5
        14 -> (p1 as Int) / 5
        13 -> {
            run { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Listing info" }
            Unit
        }
        12 -> {
            val p = p1 as List<Any?>
            // Mapping 12 reads a saved list. The first entry must be a non-null Boolean and the
            // second must be non-null, or !! throws. Only the Boolean is passed into the paragraph
            // style.
            val b0 = (p[0] as Boolean?)!!
            (p[1] as T1.h_2?)!!
            androidx.compose.ui.text.PlatformParagraphStyle(0, b0)
        }
        11 -> {
            val p = p1 as List<Any?>
            // Mapping 11 restores a locale list entry by entry, keeping the saved order and size.
            val converted = ArrayList<androidx.compose.ui.text.intl.Locale>(p.size)
            for (i in 0 until p.size) {
                val item = p[i]
                val converter = T1.z_2.v
                // false and null entries have no converted value and fail the check below
                val element = if (item == false || item == null) {
                    null
                } else {
                    (converter.d as (Any?) -> Any?).invoke(item) as androidx.compose.ui.text.intl.Locale?
                }
                // A null converted value throws here, so one bad entry fails the whole list rather
                // than being skipped.
                converted.add(element!!)
            }
            androidx.compose.ui.text.intl.LocaleList(converted)
        }
        /**
         * Mappings 10 and 7 return the input unchanged.
         */
        10 -> p1
        9 -> {
            val p = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p.set(androidx.compose.ui.semantics.SemanticsProperties.e_4, Unit)
            Unit
        }
        8 -> {
            (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).popup()
            Unit
        }
        7 -> p1
        6 -> {
            val size = p1 as androidx.compose.animation.core.AnimationVector2D
            // Mapping 6 packs the two vector components into an Offset. The raw float bits of a go
            // in the high 32 bits and those of b in the low 32 bits. This is the same high and low
            // split that mapping 26 unpacks.
            androidx.compose.ui.geometry.Offset((size.a.toRawBits().toLong() shl 32) or (size.b.toRawBits().toLong() and 0xFFFFFFFFL))
        }
        5 -> Unit
        4 -> Unit
        3 -> Unit
        2 -> {
            val p = p1 as androidx.navigation.NavDestination
            // Mapping 2 returns e only when it is non-null and its t.c equals d.e. Otherwise it
            // returns null.
            val p0 = p.e
            if (p0 != null && p0.t.c == p.d.e) p0 else null
        }
        1 -> {
            val p = p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection
            // Mapping 1 builds a delete command only when d() yields a number. The length to
            // delete before the cursor is the low 32 bits of f minus that number, and nothing is
            // deleted after it. Example: low bits 10 and number 7 give a command that deletes 3.
            val number = p.d()
            if (number != null) {
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand((p.f and 0xFFFFFFFFL).toInt() - number.toInt(), 0)
            } else {
                null
            }
        }
        else -> Unit
    // The extra arguments are ignored; this form always selects mapping 28.
    constructor(kind: Int, source: androidx.compose.foundation.lazy.LazyListMeasureResult) : this(28)
