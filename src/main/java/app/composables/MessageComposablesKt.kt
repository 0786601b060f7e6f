/*
 * Two restartable card composables. InfoMessage calls Z_2.b with onClick, a full-width modifier
 * carrying semantics remembered from the two descriptions, a border and InfoCardContent as the
 * body. SwipeDeleteButton emits a similar bordered card through Z_2.a, using the static
 * MessageComposableSingletons.cardContent and no click handler. Both register a restart action
 * after endRestartGroup.
 */
package app.composables

import S0.T_2
import S0.Z_2
import androidx.compose.ui.Modifier
import app.callbacks.SwitchLambda
import app.checkout.ui.Colors
import app.lambdas.ComposableLambda2
import app.searchparking.theme.Dimens
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
fun InfoMessage(modifier: Modifier.Companion?, title: String, body: String, subtitle: String?, iconResId: Int?, contentDescription: String, stateDescription: String, onClick: Function0<Unit>?, composer: androidx.compose.runtime.Composer?, changed: Int) {
    val group = composer!!.startRestartGroup(830830077)
    // Change flags for every argument, used to skip recomposition when nothing changed
    val dirty = changed or 6 or (if (group.changed(title)) 32 else 16) or (if (group.changed(body)) 256 else 128) or
        (if (group.changed(subtitle)) 2048 else 1024) or (if (group.changed(iconResId)) 16384 else 8192) or
        (if (group.changed(contentDescription)) 131072 else 65536) or
        (if (group.changed(stateDescription)) 1048576 else 524288) or (if (group.changedInstance(onClick)) 8388608 else 4194304)
    // Each argument has a three-bit field, with the lower value meaning same: title 16/32, body
    // 128/256 and so on up to onClick 4194304/8388608. Mask 0x492493 tests every same-bit plus
    // bits 0 and 1. 4793490 (0x492492) requires all same-bits and bit 1 set, with bit 0 clear.
    val resolvedModifier: Modifier.Companion?
    if ((0x492493 and dirty) == 4793490 && group.skipping) {
        group.skipToGroupEnd()
        // On skip, the caller's modifier is kept for the restart action; otherwise
        // Modifier.Companion replaces it.
        resolvedModifier = modifier
    } else {
        resolvedModifier = Modifier.Companion
        val empty = androidx.compose.runtime.Composer.Empty
        val clickable = resolvedModifier.fillMaxWidth(1.0f)
        group.startReplaceGroup(-1633490746)
        // True when contentDescription's field reads 131072 or stateDescription's reads 1048576,
        // their changed values. In that case, or on first composition, a new ComposableLambda2 is
        // remembered.
        val descriptionsChanged = ((0x70000 and dirty) == 131072) || ((0x380000 and dirty) == 1048576)
        var semantics = group.rememberedValue()
        if (descriptionsChanged || semantics === empty) {
            semantics = ComposableLambda2(2, contentDescription, stateDescription)
            group.updateRememberedValue(semantics)
        }
        val semanticsBlock = semantics as Function1<Any?, Unit>
        group.endReplaceGroup()
        val semanticsModifier = Q1.t_2.c(clickable, false, semanticsBlock)
        val border = BorderStroke(1.dp, Colors.Border.borderInverse)
        // The flag argument moves onClick's field from bits 22 to 24 down to bits 1 to 3; for
        // example, an unchanged onClick gives 4194304 shr 21 = 2.
        Z_2.b(
            onClick,
            semanticsModifier,
            false,
            RoundedCornerShape(Dimens.spacingSmall),
            T_2.a(Colors.Brand.brandLight, 0L, group, 6, 14),
            null,
            border,
            d1.f_2.c(-1428160088, InfoCardContent(iconResId, subtitle, title, body), group),
            group,
            ((dirty shr 21) and 0xe) or 0x6180000,
            164
        )
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.d = InfoMessageRestart(resolvedModifier, title, body, subtitle, iconResId, contentDescription, stateDescription, onClick, changed)
    }
}

fun SwipeDeleteButton(modifier: Modifier.Companion?, composer: androidx.compose.runtime.Composer?, changed: Int) {
    var resolvedModifier = modifier
    val group = composer!!.startRestartGroup(211749127)
    // or 6 sets bits 1 and 2, so the test reduces to bit 0 being clear. For example, changed 0
    // gives 6 and 3 = 2, which skips when the composer allows.
    if (((changed or 6) and 3) == 2 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        resolvedModifier = Modifier.Companion
        val clickable = resolvedModifier.fillMaxWidth(1.0f)
        val border = BorderStroke(1.dp, Colors.Border.borderInverse)
        Z_2.a(
            clickable,
            RoundedCornerShape(Dimens.spacingMedium),
            T_2.a(Colors.Brand.brandLight, 0L, group, 6, 14),
            null,
            border,
            MessageComposableSingletons.cardContent,
            group,
            221184,
            8
        )
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        // Restarts through SwitchLambda with kind 1, the original changed value and the modifier
        // chosen above.
        scope.d = SwitchLambda(changed, 1, resolvedModifier)
    }
}
