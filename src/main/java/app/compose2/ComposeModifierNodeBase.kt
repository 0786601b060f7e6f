/*
 * Declares an empty Modifier.Node subclass with no behaviour of its own.
 */
package app.compose2

import androidx.compose.ui.Modifier

class ComposeModifierNodeBase : Modifier.Node()
