package app.booking.ui

import androidx.compose.material3.SheetState

/**
 * functionType picks the branch, and function0 and function00 are cast per branch, so each must be
 * built with the types that branch expects.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MultiCaseCallback(val functionType: Int, val function0: Any?, val function00: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.functionType) {
            else -> {
                // The callback runs only when isVisible is false.
                if (!(function0 as SheetState).isVisible) (function00 as () -> Unit).invoke()
                Unit
            }
        }
    }
}
