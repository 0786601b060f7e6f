@file:JvmName("TextFieldValues")

package app.auth.mfa

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The selection of [value] packed into one long, start in the high half and end in the low half,
 * for Java callers that can't reach TextFieldValue's inline-class getter.
 */
fun packedSelection(value: TextFieldValue): Long =
    (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)
