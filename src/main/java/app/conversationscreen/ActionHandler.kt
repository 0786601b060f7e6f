/*
 * Turns two-argument callbacks into one Function2 chosen by kind. Kind 0 sends a form submission
 * to the view model as SendFormResponse. Any other kind wraps a subcompose scope as a lazy-layout
 * measure scope and passes it to target.
 */
package app.conversationscreen

import app.messaging5.ListItem

class ActionHandler(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any?{

        // The casts are unchecked, so a kind used with the wrong argument types throws
        // ClassCastException.
        when(kind){
            0 -> {
                val selectedOptions = p1 as List<*>
                val formContainer = p2 as ListItem.FormMessageItem
                (payload as String?)?.let {
                    (target as ChatViewModel).dispatch(
                        ConversationsListScreenViewModel.SendFormResponse(selectedOptions, formContainer, it)
                    )
                }
            }

            else -> {
                val nodeParent = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val nodeLm = p2 as androidx.compose.ui.unit.Constraints
                val sourcePolicy = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl(payload as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory, nodeParent)
                return (target as w0.I_2).a(sourcePolicy, nodeLm.a)
            }
        }

        // Kind 0 returns Unit. When payload is null, nothing is dispatched.
        return Unit
    }
}
