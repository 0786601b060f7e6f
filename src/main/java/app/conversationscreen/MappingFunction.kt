/*
 * Another kind-keyed two-argument function. Kinds 1 and 3 query an IntrinsicMeasurable with an
 * Int, kind 0 binds a key and ViewModel into a SwitchFunction, and kind 4 saves a TextIndent as
 * two saved units. Any other kind returns a locale's language tag.
 */
package app.conversationscreen

import app.booking.ui.SwitchFunction

class MappingFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(v1: Any?, v2: Any?): Any? = when (kind) {
        1 -> (v1 as androidx.compose.ui.layout.IntrinsicMeasurable).S(v2 as Int)
        0 -> {
            val viewModel = v1 as ConversationScreenViewModel
            val key = v2 as kotlin.String
            SwitchFunction(2, key, viewModel)
        }
        // Kind 2 ignores both arguments and returns Unit.
        2 -> Unit
        4 -> {
            val scope = v1 as androidx.compose.runtime.saveable.SaverScope
            val indent = v2 as androidx.compose.ui.text.style.TextIndent
            val saver = T1.z_2.s
            // Both indent values are wrapped as TextUnit and saved with the same saver and scope,
            // a first and then b, so the restoring side must read them in that order.
            kotlin.collections.s_2.e(
                arrayOf(
                    T1.z_2.a(androidx.compose.ui.unit.TextUnit(indent.a), saver, scope),
                    T1.z_2.a(androidx.compose.ui.unit.TextUnit(indent.b), saver, scope)
                )
            )
        }
        3 -> (v1 as androidx.compose.ui.layout.IntrinsicMeasurable).P(v2 as Int)
        else -> {
            (v2 as androidx.compose.ui.text.intl.Locale).a.toLanguageTag()
        }
    }
}
