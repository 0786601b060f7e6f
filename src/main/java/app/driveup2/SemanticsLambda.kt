package app.driveup2

import androidx.compose.ui.semantics.contentDescription

/**
 * Shared lambda body: index 0 labels the back button for accessibility, any other index is an empty placement.
 */
class SemanticsLambda(@JvmField val index: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        // Any other index only casts the argument; a non-null value of another type throws.
        when (index) {
            0 -> {
                val semantics = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                run { semantics.contentDescription = "Back clicked" }
            }
            else -> {
                arg as androidx.compose.ui.layout.Placeable.PlacementScope?
            }
        }
    }
}
