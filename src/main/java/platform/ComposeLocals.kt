package platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import unit.Density

/** Composition values the app's compose code reads. */
object ComposeLocals {
    /** The density of the composition, with its font scale. */
    object localDensity {
        val current: Density
            @Composable
            @ReadOnlyComposable
            get() = Density(LocalDensity.current.fontScale)
    }
}
