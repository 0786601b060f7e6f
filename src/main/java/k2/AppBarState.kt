package k2

import androidx.compose.ui.window.DialogProperties

/**
 * A dialog window's settings as flags: 1, back dismisses it; 2, a tap outside dismisses it.
 */
class AppBarState(private val flags: Int) {
    val properties: DialogProperties
        get() = DialogProperties(
            dismissOnBackPress = flags and 1 != 0,
            dismissOnClickOutside = flags and 2 != 0,
        )
}
