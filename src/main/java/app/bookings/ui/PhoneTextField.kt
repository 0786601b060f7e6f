/*
 * Follows the same pattern as LabeledPhoneTextField: a restart group, a dirty word with one
 * three-bit slot per argument, a skip test, default resolution, a call to
 * MapSearchBar.drawSearchBar and a restart lambda. Here hint, isError, enabled,
 * visualTransformation and maxLength are the defaultable arguments, matched to defaultFlags bits 4
 * to 8. maxLength is not forwarded as its own argument. It goes into copyKeyboardOptions with
 * KeyboardOptions.Default, and that result becomes the keyboard options.
 */
package app.bookings.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Phone number text field built on [MapSearchBar.drawSearchBar], with
 * [SearchFieldLambdas.leadingContent] in its trailing slot.
 *
 * Arguments whose bit is set in [defaultFlags] take their defaults: an empty
 * [hint], no error, enabled, no [visualTransformation] and 0 for [maxLength].
 */
internal fun PhoneTextField(
    modifier: Modifier?,
    onValueChange: (String) -> Unit,
    value: String,
    placeholder: String,
    hint: String?,
    isError: Boolean,
    enabled: Boolean,
    visualTransformation: androidx.compose.ui.focus.FocusRequester?,
    maxLength: Int,
    composer: Composer?,
    changedFlags: Int,
    defaultFlags: Int,
) {
    // This group is closed by endRestartGroup below on both the skip path and the draw path.
    val restartComposer = composer!!.startRestartGroup(379202606)
    // Non-zero caller bits for modifier are kept, and otherwise the composer's answer sets 4 or 2.
    // Example: changedFlags 2 keeps dirty at 2 without asking.
    var dirty = if ((changedFlags and 6) == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        // Each slot is filled only when the caller left it 0, and the lambda is compared by
        // instance.
        dirty = dirty or (if (restartComposer.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(value)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(placeholder)) 2048 else 1024)
    }
    var hintValue = hint
    // Bit 4 (0x10) defaults hint by setting both slot bits 13 and 14, which the skip test treats
    // as unchanged.
    if ((defaultFlags and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(hint)) 16384 else 8192)
    }
    var isErrorResolved = isError
    if ((defaultFlags and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.changed(isError)) 131072 else 65536)
    }
    var enabledValue = enabled
    if ((defaultFlags and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.changed(enabled)) 1048576 else 524288)
    }
    var visualTransformationValue = visualTransformation
    if ((defaultFlags and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.changed(visualTransformation)) 8388608 else 4194304)
    }
    var maxLengthValue = maxLength
    if ((defaultFlags and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changedFlags and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.changed(maxLength)) 67108864 else 33554432)
    }
    // The field is skipped only when all nine slots are same or defaulted and bit 0 is clear, and
    // restarts pass bit 0 set, so they always draw. Example: a changed value sets 256, leaving bit
    // 7 clear, so 0x2492492 is missed and the field draws.
    if ((dirty and 0x2492493) == 38347922 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Defaults are resolved only on the draw path. After a skip, the restart captures the
        // arguments as they were passed.
        if ((defaultFlags and 0x10) != 0) {
            hintValue = ""
        }
        if ((defaultFlags and 0x20) != 0) {
            isErrorResolved = false
        }
        if ((defaultFlags and 0x40) != 0) {
            enabledValue = true
        }
        if ((defaultFlags and 0x80) != 0) {
            visualTransformationValue = null
        }
        if ((defaultFlags and 0x100) != 0) {
            maxLengthValue = 0
        }
        // updatedFlags keeps modifier, onValueChange and value, sets the fixed bits 0xc00 for the
        // null onSearch slot, moves placeholder up one slot, moves enabled from slot 6 down to 5,
        // and moves isError from slot 5 up to 8. internalFlags moves visualTransformation to the
        // first slot of the second word, keeps hint at bits 13-15 and sets the fixed bits 0x180000
        // for the trailing icon slot. Example: isError changed, 131072, becomes 67108864.
        MapSearchBar.drawSearchBar(
            modifier = modifier,
            onQueryChange = onValueChange,
            query = value,
            onSearch = null,
            placeholder = placeholder,
            enabled = enabledValue,
            errorMessage = null,
            leadingIcon = null,
            isError = isErrorResolved,
            showRecentItems = false,
            visualTransformation = visualTransformationValue,
            keyboardOptions = copyKeyboardOptions(
                KeyboardOptions.Default,
                maxLengthValue,
                3,
                112,
            ),
            disableMinHeight = null,
            disableHorizontalPadding = null,
            hint = hintValue,
            resultsContent = null,
            trailingIcon = SearchFieldLambdas.leadingContent,
            composer = restartComposer,
            updatedFlags = (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380) or
                ((dirty shl 3) and 0xe000) or ((dirty shr 3) and 0x70000) or ((dirty shl 9) and 0xe000000),
            internalFlags = ((dirty shr 21) and 0xe) or 0x180000 or (dirty and 0xe000),
            returnFlags = 45760,
        )
    }
    // The restart is registered only when a scope is returned. Because defaultFlags is passed
    // unchanged, defaults are resolved again on each restart.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Re-runs this field with the resolved arguments on recomposition.
        scope.updateScope { restartedComposer: Composer, _: Int ->
            PhoneTextField(
                modifier,
                onValueChange,
                value,
                placeholder,
                hintValue,
                isErrorResolved,
                enabledValue,
                visualTransformationValue,
                maxLengthValue,
                restartedComposer,
                changedFlags or 1,
                defaultFlags,
            )
        }
    }
}
