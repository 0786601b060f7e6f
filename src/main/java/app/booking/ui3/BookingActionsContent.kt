/*
 * Emits the booking action rows as one layout node and wires each row's click to the view model or
 * to onSettings. After the skip check, it computes the node's measure policy, composition-local
 * map, key hash and materialized modifier, opens a reusable node and passes those values to it. It
 * then emits up to five LabelledRow calls in a fixed order: barriers, settings, barcode,
 * directions and support. The settings and directions rows always appear, while the other three
 * depend on booking fields. Each row's icon comes from a shared holder filled on first use, and
 * each click lambda is remembered until actions, booking or onSettings changes.
 */
package app.booking.ui3

import S0.V1_2
import app.checkout.ui.Colors
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeViewModel
import payment.SupportDisplayMode
import ui.IconHolderFour
import ui.IconHolderOne
import ui.IconHolderSeven
import ui.IconHolderTen
import ui.PlaceholderIconCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize

/**
 * invoke reads these three inputs. actions and booking are captured by the remembered click
 * lambdas, so a different instance of either causes those lambdas to be rebuilt on the next
 * composition.
 */
class BookingActionsContent(
    val booking: Booking,
    val actions: HomeViewModel,
    val onSettings: () -> Unit
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Every startReplaceGroup below is paired with an endReplaceGroup on the same path, and
     * startReusableNode is paired with endNode, so adding or moving a row means keeping these
     * pairs balanced.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.skipping is true, only composer.skipToGroupEnd()
        // runs and none of the rows below are emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An empty Modifier is materialized, so this function gives the node no padding, size
            // or background of its own.
            val modifier = androidx.compose.ui.Modifier
            val rowMeasurePolicy = s0.l_2.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
            // compoundKeyHash is an Int, and Int.hashCode() returns the same value, so a key hash
            // of 12345 stays 12345 before it is compared with the remembered value below.
            val compoundKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            // This factory is only passed to createNode, so it is used when a new node is inserted
            // and not when an existing node is reused.
            val factory = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
            // composer.applier must be non-null; otherwise M9.m_2.i() is called and the
            // NullPointerException ends composition here.
            if (composer.applier == null) {
                M9.m_2.i()
                throw NullPointerException()
            }
            // composer.createNode(factory) runs only when composer.inserting is true; otherwise composer.useNode() is
            // called instead, and composer.endNode() at the end closes either path.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The values computed before the node was opened are passed here, after createNode or
            // useNode, in the order measure policy, local map, key hash, modifier, and the
            // unconditional calls run on both the create and reuse paths.
            androidx.compose.runtime.Updater.f(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
            androidx.compose.runtime.Updater.f(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
            // The key hash is written whenever composer.inserting is true or the stored value differs,
            // so an unchanged hash on the other path does no write.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                A4.a_2.i(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Updater.f(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
            // This group keeps a slot for the barrier branch whether or not the row is shown, so
            // the groups after it keep their positions when barriers appear or disappear between
            // compositions; the matching endReplaceGroup follows the branch.
            composer.startReplaceGroup(2027308866)
            // Composer.Empty is what rememberedValue() returns for a slot never written, so
            // comparing against it detects the first composition of each remembered lambda.
            val empty = androidx.compose.runtime.Composer.Empty
            // orEmpty() makes a null barriers list count as empty, so the row appears only when
            // the list has at least one element; for an empty or null list, neither the row nor
            // the following V1_2.a call is emitted.
            if (!booking.listing.barriers.orEmpty().isEmpty()) {
                val string = O1.f_2.c(composer, 2132082960)
                // Icon vectors are built on first use and cached afterwards
                var icon = PlaceholderIconCache.cachedImage
                // Only a composition that finds cachedImage null builds the path. Later calls
                // reuse the stored vector, including calls from other instances of this class,
                // because the holder is reached through its class name.
                if (icon == null) {
                    // This vector is named "Open" and has a 24 by 24 size and viewport. All five
                    // icons here use the same fill color value, so changing the icon color means
                    // changing all five SolidColor calls.
                    val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Open", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = androidx.compose.ui.graphics.SolidColor(Color(4280525879L))
                    val pathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()
                    pathBuilder.j(8.875f, 7.625f)
                    pathBuilder.l(9.5f)
                    pathBuilder.f(18.25f)
                    pathBuilder.d(19.617f, 9.5f, 20.75f, 10.633f, 20.75f, 12.0f)
                    pathBuilder.l(19.5f)
                    pathBuilder.d(20.75f, 20.906f, 19.617f, 22.0f, 18.25f, 22.0f)
                    pathBuilder.f(5.75f)
                    pathBuilder.d(4.344f, 22.0f, 3.25f, 20.906f, 3.25f, 19.5f)
                    pathBuilder.l(12.0f)
                    pathBuilder.d(3.25f, 10.633f, 4.344f, 9.5f, 5.75f, 9.5f)
                    pathBuilder.f(6.375f)
                    pathBuilder.l(7.625f)
                    pathBuilder.d(6.375f, 4.539f, 8.875f, 2.0f, 12.0f, 2.0f)
                    pathBuilder.d(14.227f, 2.0f, 16.18f, 3.328f, 17.078f, 5.242f)
                    pathBuilder.d(17.352f, 5.867f, 17.078f, 6.609f, 16.453f, 6.883f)
                    pathBuilder.d(15.867f, 7.195f, 15.086f, 6.922f, 14.813f, 6.297f)
                    pathBuilder.d(14.305f, 5.242f, 13.211f, 4.5f, 12.0f, 4.5f)
                    pathBuilder.d(10.242f, 4.5f, 8.875f, 5.906f, 8.875f, 7.625f)
                    pathBuilder.c()
                    androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, pathBuilder.a, fill, null, 0.0f, 0, 0, 4.0f)
                    icon = builder.b()
                    PlaceholderIconCache.cachedImage = icon
                }
                // Wraps the remember step for this click lambda. All four view-model click lambdas
                // use this same group key, and each one is opened at a different place in the
                // tree.
                composer.startReplaceGroup(-1633490746)
                // Plain `or` is used so composer.changedInstance(booking) runs even when composer.changedInstance(actions)
                // already returned true; a short-circuiting `||` would skip it.
                val changedInstance = composer.changedInstance(actions) or composer.changedInstance(booking)
                var value = composer.rememberedValue()
                // The lambda is rebuilt when actions or booking is a different instance, or on
                // first composition when the slot still holds Composer.Empty. Otherwise the
                // earlier lambda is reused, so LabelledRow gets the same function object across
                // recompositions.
                if (changedInstance || value == empty) {
                    value = { actions.onOpenBarrierClicked(booking) }
                    composer.updateRememberedValue(value)
                }
                val function0 = value as Function0<Unit>
                composer.endReplaceGroup()
                // Clicking this row calls actions.onOpenBarrierClicked with the booking captured
                // when the lambda was last rebuilt.
                BookingComposables.LabelledRow(string, icon, function0, null, composer, 0)
                // V1_2.a is only called between two rows: after the barrier, settings and barcode
                // rows and before the support row, so no call follows whichever row ends up last.
                // This call passes Colors.error directly, while the later calls pass dividerColor,
                // which holds the same value.
                V1_2.a(null, 0.0f, Colors.error, composer, 0, 3)
            }
            composer.endReplaceGroup()
            // The label resource depends on isExtendable, giving 2132082964 when true and
            // 2132082963 when false, but the click always calls onSettings, so both labels share
            // one action.
            val string2 = O1.f_2.c(composer, if (booking.isExtendable) 2132082964 else 2132082963)
            var cogIcon = IconHolderFour.cachedIcon
            if (cogIcon == null) {
                val builder3 = androidx.compose.ui.graphics.vector.ImageVector.Builder("Cog", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill3 = androidx.compose.ui.graphics.SolidColor(Color(4280525879L))
                val pathBuilder3 = androidx.compose.ui.graphics.vector.PathBuilder()
                pathBuilder3.j(21.336f, 8.523f)
                pathBuilder3.d(21.492f, 8.875f, 21.375f, 9.227f, 21.102f, 9.5f)
                pathBuilder3.h(19.422f, 11.023f)
                pathBuilder3.d(19.461f, 11.336f, 19.461f, 11.688f, 19.461f, 12.0f)
                pathBuilder3.d(19.461f, 12.352f, 19.461f, 12.703f, 19.422f, 13.016f)
                pathBuilder3.h(21.102f, 14.539f)
                pathBuilder3.d(21.375f, 14.773f, 21.492f, 15.164f, 21.336f, 15.516f)
                pathBuilder3.d(21.18f, 15.984f, 20.984f, 16.414f, 20.75f, 16.844f)
                pathBuilder3.h(20.555f, 17.156f)
                pathBuilder3.d(20.281f, 17.586f, 20.008f, 18.016f, 19.695f, 18.367f)
                pathBuilder3.d(19.461f, 18.68f, 19.07f, 18.758f, 18.719f, 18.641f)
                pathBuilder3.h(16.57f, 17.977f)
                pathBuilder3.d(16.023f, 18.367f, 15.438f, 18.68f, 14.852f, 18.953f)
                pathBuilder3.h(14.344f, 21.18f)
                pathBuilder3.d(14.266f, 21.531f, 13.992f, 21.805f, 13.641f, 21.883f)
                pathBuilder3.d(13.094f, 21.961f, 12.547f, 22.0f, 11.961f, 22.0f)
                pathBuilder3.d(11.414f, 22.0f, 10.867f, 21.961f, 10.32f, 21.883f)
                pathBuilder3.d(9.969f, 21.805f, 9.695f, 21.531f, 9.617f, 21.18f)
                pathBuilder3.h(9.109f, 18.953f)
                pathBuilder3.d(8.484f, 18.68f, 7.938f, 18.367f, 7.391f, 17.977f)
                pathBuilder3.h(5.242f, 18.641f)
                pathBuilder3.d(4.891f, 18.758f, 4.5f, 18.68f, 4.266f, 18.406f)
                pathBuilder3.d(3.953f, 18.016f, 3.68f, 17.586f, 3.406f, 17.156f)
                pathBuilder3.h(3.211f, 16.844f)
                pathBuilder3.d(2.977f, 16.414f, 2.781f, 15.984f, 2.625f, 15.516f)
                pathBuilder3.d(2.469f, 15.164f, 2.586f, 14.813f, 2.859f, 14.539f)
                pathBuilder3.h(4.539f, 13.016f)
                pathBuilder3.d(4.5f, 12.703f, 4.5f, 12.352f, 4.5f, 12.0f)
                pathBuilder3.d(4.5f, 11.688f, 4.5f, 11.336f, 4.539f, 11.023f)
                pathBuilder3.h(2.859f, 9.5f)
                pathBuilder3.d(2.586f, 9.227f, 2.469f, 8.875f, 2.625f, 8.523f)
                pathBuilder3.d(2.781f, 8.055f, 2.977f, 7.625f, 3.211f, 7.195f)
                pathBuilder3.h(3.406f, 6.883f)
                pathBuilder3.d(3.68f, 6.453f, 3.953f, 6.023f, 4.266f, 5.633f)
                pathBuilder3.d(4.5f, 5.359f, 4.891f, 5.281f, 5.242f, 5.398f)
                pathBuilder3.h(7.391f, 6.063f)
                pathBuilder3.d(7.938f, 5.672f, 8.523f, 5.32f, 9.109f, 5.086f)
                pathBuilder3.h(9.617f, 2.859f)
                pathBuilder3.d(9.695f, 2.508f, 9.969f, 2.234f, 10.32f, 2.156f)
                pathBuilder3.d(10.867f, 2.078f, 11.414f, 2.0f, 12.0f, 2.0f)
                pathBuilder3.d(12.547f, 2.0f, 13.094f, 2.078f, 13.641f, 2.156f)
                pathBuilder3.d(13.992f, 2.195f, 14.266f, 2.508f, 14.344f, 2.859f)
                pathBuilder3.h(14.852f, 5.086f)
                pathBuilder3.d(15.477f, 5.32f, 16.023f, 5.672f, 16.57f, 6.063f)
                pathBuilder3.h(18.719f, 5.398f)
                pathBuilder3.d(19.07f, 5.281f, 19.461f, 5.359f, 19.695f, 5.633f)
                pathBuilder3.d(20.008f, 6.023f, 20.281f, 6.453f, 20.555f, 6.883f)
                pathBuilder3.h(20.75f, 7.195f)
                pathBuilder3.d(20.984f, 7.625f, 21.18f, 8.055f, 21.375f, 8.523f)
                pathBuilder3.f(21.336f)
                pathBuilder3.c()
                pathBuilder3.j(12.0f, 15.125f)
                pathBuilder3.d(13.094f, 15.125f, 14.109f, 14.539f, 14.695f, 13.563f)
                pathBuilder3.d(15.242f, 12.625f, 15.242f, 11.414f, 14.695f, 10.438f)
                pathBuilder3.d(14.109f, 9.5f, 13.094f, 8.875f, 12.0f, 8.875f)
                pathBuilder3.d(10.867f, 8.875f, 9.852f, 9.5f, 9.266f, 10.438f)
                pathBuilder3.d(8.719f, 11.414f, 8.719f, 12.625f, 9.266f, 13.563f)
                pathBuilder3.d(9.852f, 14.539f, 10.867f, 15.125f, 12.0f, 15.125f)
                pathBuilder3.c()
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder3, pathBuilder3.a, fill3, null, 0.0f, 0, 0, 4.0f)
                cogIcon = builder3.b()
                IconHolderFour.cachedIcon = cogIcon
            }
            // This group uses composer.changed, which compares by equality, rather than
            // changedInstance. The wrapper lambda is rebuilt only when onSettings is not equal to
            // the last value, so a caller that passes a fresh lambda on each composition causes a
            // rebuild every time.
            composer.startReplaceGroup(5004770)
            // Copied into a local, so the remembered wrapper captures the callback value itself
            // rather than this instance.
            val settingsCallback = onSettings
            val changedInstance2 = composer.changed(settingsCallback)
            var value2 = composer.rememberedValue()
            if (changedInstance2 || value2 == empty) {
                value2 = { settingsCallback() }
                composer.updateRememberedValue(value2)
            }
            val obj1 = value2 as Function0<Unit>
            composer.endReplaceGroup()
            BookingComposables.LabelledRow(string2, cogIcon, obj1, null, composer, 0)
            val dividerColor = Colors.error
            V1_2.a(null, 0.0f, dividerColor, composer, 0, 3)
            // Follows the same pattern as the barrier group: the group exists on every
            // composition, so the directions and support slots stay in place when the barcode row
            // comes and goes.
            composer.startReplaceGroup(2027341598)
            // Both barcode and barcodeType must be non-null; if only one is set, the row and its
            // trailing V1_2.a call are both skipped.
            if (booking.barcode != null && booking.barcodeType != null) {
                val string3 = O1.f_2.c(composer, 2132082959)
                var icon2 = IconHolderOne.cachedIcon
                if (icon2 == null) {
                    // The name "Icons5" is stored as given, and the vector uses the same 24 by 24
                    // setup as the Open and Cog icons.
                    val builder2 = androidx.compose.ui.graphics.vector.ImageVector.Builder("Icons5", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill2 = androidx.compose.ui.graphics.SolidColor(Color(4280525879L))
                    val pathBuilder2 = androidx.compose.ui.graphics.vector.PathBuilder()
                    pathBuilder2.j(15.125f, 15.75f)
                    pathBuilder2.d(14.383f, 15.75f, 13.68f, 15.672f, 13.016f, 15.438f)
                    pathBuilder2.h(11.727f, 16.727f)
                    pathBuilder2.d(11.531f, 16.922f, 11.297f, 17.0f, 11.063f, 17.0f)
                    pathBuilder2.f(9.5f)
                    pathBuilder2.l(18.563f)
                    pathBuilder2.d(9.5f, 19.109f, 9.07f, 19.5f, 8.563f, 19.5f)
                    pathBuilder2.f(7.0f)
                    pathBuilder2.l(21.063f)
                    pathBuilder2.d(7.0f, 21.609f, 6.57f, 22.0f, 6.063f, 22.0f)
                    pathBuilder2.f(2.938f)
                    pathBuilder2.d(2.391f, 22.0f, 2.0f, 21.609f, 2.0f, 21.063f)
                    pathBuilder2.l(17.938f)
                    pathBuilder2.d(2.0f, 17.703f, 2.078f, 17.469f, 2.273f, 17.273f)
                    pathBuilder2.h(8.563f, 10.984f)
                    pathBuilder2.d(8.328f, 10.32f, 8.25f, 9.617f, 8.25f, 8.875f)
                    pathBuilder2.d(8.25f, 5.086f, 11.297f, 2.0f, 15.125f, 2.0f)
                    pathBuilder2.d(18.914f, 2.0f, 22.0f, 5.086f, 22.0f, 8.875f)
                    pathBuilder2.d(22.0f, 12.703f, 18.914f, 15.75f, 15.125f, 15.75f)
                    pathBuilder2.c()
                    pathBuilder2.j(16.688f, 5.75f)
                    pathBuilder2.d(16.102f, 5.75f, 15.594f, 6.063f, 15.32f, 6.531f)
                    pathBuilder2.d(15.047f, 7.039f, 15.047f, 7.625f, 15.32f, 8.094f)
                    pathBuilder2.d(15.594f, 8.602f, 16.102f, 8.875f, 16.688f, 8.875f)
                    pathBuilder2.d(17.234f, 8.875f, 17.742f, 8.602f, 18.016f, 8.094f)
                    pathBuilder2.d(18.289f, 7.625f, 18.289f, 7.039f, 18.016f, 6.531f)
                    pathBuilder2.d(17.742f, 6.063f, 17.234f, 5.75f, 16.688f, 5.75f)
                    pathBuilder2.c()
                    androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder2, pathBuilder2.a, fill2, null, 0.0f, 0, 0, 4.0f)
                    icon2 = builder2.b()
                    IconHolderOne.cachedIcon = icon2
                }
                // Nested inside the barcode group, so this remembered lambda is kept only while
                // the barcode branch runs, and its slot is dropped together with the branch once
                // the row is hidden.
                composer.startReplaceGroup(-1633490746)
                val changedInstance3 = composer.changedInstance(actions) or composer.changedInstance(booking)
                var value3 = composer.rememberedValue()
                if (changedInstance3 || value3 == empty) {
                    value3 = { actions.onShowBarcodeClicked(booking) }
                    composer.updateRememberedValue(value3)
                }
                val function02 = value3 as Function0<Unit>
                composer.endReplaceGroup()
                BookingComposables.LabelledRow(string3, icon2, function02, null, composer, 0)
                V1_2.a(null, 0.0f, dividerColor, composer, 0, 3)
            }
            composer.endReplaceGroup()
            // The directions row has no condition and no V1_2.a call after it; the call before the
            // support row is made inside the support branch instead.
            val string4 = O1.f_2.c(composer, 2132082961)
            var directionIcon = IconHolderSeven.cachedIcon
            if (directionIcon == null) {
                // Unlike the others, this vector uses a 22 by 22 size and viewport, so its path
                // coordinates fall between 0.844 and 21.156.
                val builder4 = androidx.compose.ui.graphics.vector.ImageVector.Builder("Direction", 22.0f, 22.0f, 22.0f, 22.0f, 0L, 0, false, 224)
                val fill4 = androidx.compose.ui.graphics.SolidColor(Color(4280525879L))
                val pathBuilder4 = androidx.compose.ui.graphics.vector.PathBuilder()
                pathBuilder4.j(9.867f, 1.469f)
                pathBuilder4.d(10.492f, 0.883f, 11.469f, 0.883f, 12.094f, 1.469f)
                pathBuilder4.h(20.531f, 9.906f)
                pathBuilder4.d(21.117f, 10.531f, 21.117f, 11.508f, 20.531f, 12.133f)
                pathBuilder4.h(12.094f, 20.57f)
                pathBuilder4.d(11.469f, 21.156f, 10.492f, 21.156f, 9.867f, 20.57f)
                pathBuilder4.h(1.43f, 12.133f)
                pathBuilder4.d(0.844f, 11.508f, 0.844f, 10.531f, 1.43f, 9.906f)
                pathBuilder4.h(9.867f, 1.469f)
                pathBuilder4.c()
                pathBuilder4.j(13.305f, 6.82f)
                pathBuilder4.d(13.109f, 6.664f, 12.836f, 6.586f, 12.602f, 6.703f)
                pathBuilder4.d(12.406f, 6.781f, 12.25f, 7.016f, 12.25f, 7.25f)
                pathBuilder4.l(9.438f)
                pathBuilder4.f(9.75f)
                pathBuilder4.d(8.344f, 9.438f, 7.25f, 10.57f, 7.25f, 11.938f)
                pathBuilder4.l(13.813f)
                pathBuilder4.d(7.25f, 14.359f, 7.641f, 14.75f, 8.188f, 14.75f)
                pathBuilder4.d(8.695f, 14.75f, 9.125f, 14.359f, 9.125f, 13.813f)
                pathBuilder4.l(11.938f)
                pathBuilder4.d(9.125f, 11.625f, 9.398f, 11.313f, 9.75f, 11.313f)
                pathBuilder4.f(12.25f)
                pathBuilder4.l(13.5f)
                pathBuilder4.d(12.25f, 13.773f, 12.367f, 14.008f, 12.602f, 14.086f)
                pathBuilder4.d(12.836f, 14.203f, 13.109f, 14.125f, 13.305f, 13.969f)
                pathBuilder4.h(16.43f, 10.844f)
                pathBuilder4.d(16.664f, 10.609f, 16.664f, 10.18f, 16.43f, 9.945f)
                pathBuilder4.h(13.305f, 6.82f)
                pathBuilder4.c()
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder4, pathBuilder4.a, fill4, null, 0.0f, 0, 0, 4.0f)
                directionIcon = builder4.b()
                IconHolderSeven.cachedIcon = directionIcon
            }
            // This lambda's group sits directly in the node, outside any conditional group,
            // because the directions row is always emitted.
            composer.startReplaceGroup(-1633490746)
            val changedInstance4 = composer.changedInstance(actions) or composer.changedInstance(booking)
            var value4 = composer.rememberedValue()
            if (changedInstance4 || value4 == empty) {
                value4 = { actions.onDirectionsClicked(booking) }
                composer.updateRememberedValue(value4)
            }
            val function03 = value4 as Function0<Unit>
            composer.endReplaceGroup()
            BookingComposables.LabelledRow(string4, directionIcon, function03, null, composer, 0)
            // Opened before the support check, so the support branch, including its leading V1_2.a
            // call, has a stable group position.
            composer.startReplaceGroup(2027366444)
            // Only CALL_CS and QUERY_CS show the support row. Any other SupportDisplayMode value
            // emits neither the row nor the V1_2.a call before it, which leaves the directions row
            // last.
            if (booking.canCallCs == SupportDisplayMode.CALL_CS || booking.canCallCs == SupportDisplayMode.QUERY_CS) {
                V1_2.a(null, 0.0f, dividerColor, composer, 0, 3)
                val string5 = O1.f_2.c(composer, 2132082962)
                var icon3 = IconHolderTen.cachedIcon
                if (icon3 == null) {
                    // This vector is named "JpPhone" and has a size and viewport 24 wide by 21
                    // high, so it is the only icon here whose height differs from its width.
                    val builder5 = androidx.compose.ui.graphics.vector.ImageVector.Builder("JpPhone", 24.0f, 21.0f, 24.0f, 21.0f, 0L, 0, false, 224)
                    val fill5 = androidx.compose.ui.graphics.SolidColor(Color(4280525879L))
                    val pathBuilder5 = androidx.compose.ui.graphics.vector.PathBuilder()
                    pathBuilder5.j(8.406f, 1.977f)
                    pathBuilder5.h(9.969f, 5.727f)
                    pathBuilder5.d(10.242f, 6.352f, 10.086f, 7.094f, 9.539f, 7.523f)
                    pathBuilder5.h(7.625f, 9.125f)
                    pathBuilder5.d(8.914f, 11.859f, 11.141f, 14.086f, 13.875f, 15.375f)
                    pathBuilder5.h(15.477f, 13.461f)
                    pathBuilder5.d(15.906f, 12.914f, 16.648f, 12.758f, 17.273f, 13.031f)
                    pathBuilder5.h(21.023f, 14.594f)
                    pathBuilder5.d(21.766f, 14.867f, 22.117f, 15.688f, 21.922f, 16.43f)
                    pathBuilder5.h(20.984f, 19.867f)
                    pathBuilder5.d(20.789f, 20.531f, 20.203f, 21.0f, 19.5f, 21.0f)
                    pathBuilder5.d(9.813f, 21.0f, 2.0f, 13.188f, 2.0f, 3.5f)
                    pathBuilder5.d(2.0f, 2.797f, 2.469f, 2.211f, 3.133f, 2.016f)
                    pathBuilder5.h(6.57f, 1.078f)
                    pathBuilder5.d(7.313f, 0.883f, 8.133f, 1.234f, 8.406f, 1.977f)
                    pathBuilder5.c()
                    androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder5, pathBuilder5.a, fill5, null, 0.0f, 0, 0, 4.0f)
                    icon3 = builder5.b()
                    IconHolderTen.cachedIcon = icon3
                }
                // Remembered like the other view-model lambdas; the click calls
                // actions.onContactSupportClicked with the captured booking, whichever of the two
                // support modes was matched.
                composer.startReplaceGroup(-1633490746)
                val changedInstance5 = composer.changedInstance(actions) or composer.changedInstance(booking)
                var value5 = composer.rememberedValue()
                if (changedInstance5 || value5 == empty) {
                    value5 = { actions.onContactSupportClicked(booking) }
                    composer.updateRememberedValue(value5)
                }
                val function04 = value5 as Function0<Unit>
                composer.endReplaceGroup()
                // When the support condition holds, this is the last row, and no V1_2.a call
                // follows it.
                BookingComposables.LabelledRow(string5, icon3, function04, null, composer, 0)
            }
            // Closes the support group; composer.endNode() then ends the node opened before the rows.
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
