package app.compose2

import androidx.compose.ui.d_2

/**
 * Declares no members of its own, so all behaviour is inherited.
 */
class ComposeModifierNodeBase : d_2.c_2()
