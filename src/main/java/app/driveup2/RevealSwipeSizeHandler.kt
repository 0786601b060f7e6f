/*
 * Records, as a dp offset, where each touch gesture inside the attached element begins. It
 * publishes that offset through sizeState, so composables reading that state recompose.
 */
package app.driveup2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpOffset
import kotlinx.coroutines.coroutineScope

class RevealSwipeSizeHandler(
    private val sizeState: MutableState<DpOffset>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        coroutineScope {
            // Stores the position of each gesture's first touch, in dp
            awaitEachGesture {
                // By default, awaitFirstDown ignores a down already consumed by another handler.
                // awaitEachGesture waits for all pointers to lift before it reads the next
                // gesture.
                val event: PointerInputChange = awaitFirstDown()
                val size = DpOffset(
                    event.position.x.toDp(),
                    event.position.y.toDp()
                )
                sizeState.value = size
            }
        }
    }
}
