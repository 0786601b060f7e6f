package com.raltetia.roktsdk.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal interface InterceptTapLambda {

    suspend operator fun AwaitPointerEventScope.invoke()

    class WhileHandlingLongTap(
        private val pass: PointerEventPass,
        private val onTap: () -> Unit,
    ) : InterceptTapLambda {

        override suspend operator fun AwaitPointerEventScope.invoke() {
            // The id of this down is the pointer tracked by the loop below.
            val mouseDown = awaitFirstDown(pass = pass)
            // Reads events until the first pointer is no longer pressed; a release of it fires onTap.
            do {
                val clicks = awaitPointerEvent(pass).changes
                // The change of the tracked pointer in each event is checked for the release.
                if (clicks.any { it.id == mouseDown.id && !it.pressed }) {
                    onTap()
                }
            } while (clicks.any { it.id == mouseDown.id && it.pressed })
        }
    }
}
