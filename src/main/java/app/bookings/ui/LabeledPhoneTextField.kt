/*
 * Does the composable's composer bookkeeping by hand. It opens a restart group and builds a dirty
 * word with one three-bit slot per argument, then either skips or resolves defaults and forwards
 * everything to MapSearchBar.drawSearchBar. Before forwarding, the dirty slots are moved to the
 * positions of drawSearchBar's parameters. After the group ends, the restart scope gets a lambda
 * that calls this function again with bit 0 of changedFlags set.
 */
package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Labelled text field built on [MapSearchBar.drawSearchBar].
 *
 * Arguments whose bit is set in [defaultFlags] take their defaults: [KeyboardOptions.Default]
 * for [options], [KeyboardActions.Default] for [actions], enabled, and no [hint].
 */
internal fun LabeledPhoneTextField(
    modifier: Modifier?,
    onValueChange: (String) -> Unit,
    value: String,
    placeholder: String,
    label: String,
    options: KeyboardOptions?,
    actions: KeyboardActions?,
    enabled: Boolean,
    hint: String?,
    composer: Composer?,
    changedFlags: Int,
    defaultFlags: Int,
) {
    // Both the skip path and the draw path reach endRestartGroup below, which closes this group.
    val restartComposer = composer!!.startRestartGroup(-2045203891)
    // For the modifier slot (mask 6), 0 means the caller gave no knowledge, so the composer is
    // asked and 4 (changed) or 2 (same) is set. Otherwise the caller's bits are kept. Each later
    // argument follows the same rule three bits higher.
    var dirty = if ((changedFlags and 6) == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        // The lambda is compared with changedInstance rather than changed.
        dirty = dirty or (if (restartComposer.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(value)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(placeholder)) 2048 else 1024)
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(label)) 16384 else 8192)
    }
    var resolvedOptions = options
    // A defaulted argument gets both slot bits (for options, 0x30000), which the skip test counts
    // as unchanged, and the composer is not asked. Bit n of defaultFlags matches argument n, so
    // 0x20 is options, the sixth argument.
    if ((defaultFlags and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.changed(options)) 131072 else 65536)
    }
    var resolvedActions = actions
    if ((defaultFlags and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.changed(actions)) 1048576 else 524288)
    }
    var resolvedEnabled = enabled
    if ((defaultFlags and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.changed(enabled)) 8388608 else 4194304)
    }
    if ((defaultFlags and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.changed(hint)) 67108864 else 33554432)
    }
    val resolvedHint: String?
    if ((dirty and 0x2492493) == 38347922 && restartComposer.skipping) {
        // The skip test masks bit 0 and the low bit of each of the nine slots and needs 0x2492492:
        // every argument same or defaulted, and bit 0 clear. The restart call sets bit 0, so a
        // restart always draws.
        restartComposer.skipToGroupEnd()
        // On a skip nothing is resolved, so the restart captures the arguments as they were
        // passed.
        resolvedHint = hint
    } else {
        if ((defaultFlags and 0x20) != 0) {
            resolvedOptions = KeyboardOptions.Default
        }
        if ((defaultFlags and 0x40) != 0) {
            resolvedActions = KeyboardActions.Default
        }
        // This moves enabled (bits 22-24) and hint (bits 25-27) down two slots, to bits 16-18 and
        // 19-21.
        val shiftedFlags = dirty shr 6
        if ((defaultFlags and 0x80) != 0) {
            resolvedEnabled = true
        }
        resolvedHint = if ((defaultFlags and 0x100) != 0) null else hint
        // updatedFlags keeps the first three slots, swaps placeholder (bits 10-12) and label
        // (13-15) to match their places in this call, and brings enabled and hint into slots 5 and
        // 6. internalFlags moves options and actions (bits 16-21) to bits 4-9 of the second word,
        // the keyboardOptions and disableMinHeight slots. Example: label same, 8192, becomes 1024
        // after shr 3.
        MapSearchBar.drawSearchBar(
            modifier = modifier,
            onQueryChange = onValueChange,
            query = value,
            onSearch = label,
            placeholder = placeholder,
            enabled = resolvedEnabled,
            errorMessage = resolvedHint,
            leadingIcon = null,
            isError = false,
            showRecentItems = false,
            visualTransformation = null,
            keyboardOptions = resolvedOptions,
            disableMinHeight = resolvedActions,
            disableHorizontalPadding = null,
            hint = null,
            resultsContent = null,
            trailingIcon = null,
            composer = restartComposer,
            updatedFlags = (dirty and 0x3fe) or ((dirty shr 3) and 0x1c00) or (0xe000 and (dirty shl 3)) or
                (0x70000 and shiftedFlags) or (shiftedFlags and 0x380000),
            internalFlags = (dirty shr 12) and 0x3f0,
            returnFlags = 124800,
        )
    }
    // A null scope leaves no restart lambda registered. Because defaultFlags is passed unchanged,
    // defaulted arguments are replaced again on every restart.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Re-runs this field with the resolved arguments on recomposition.
        scope.updateScope { restartedComposer: Composer, _: Int ->
            LabeledPhoneTextField(
                modifier,
                onValueChange,
                value,
                placeholder,
                label,
                resolvedOptions,
                resolvedActions,
                resolvedEnabled,
                resolvedHint,
                restartedComposer,
                changedFlags or 1,
                defaultFlags,
            )
        }
    }
}
