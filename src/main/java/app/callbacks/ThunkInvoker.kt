package app.callbacks


import app.action.ActionResult
import lanrenor.ConversationKitEvent
import lanrenor.Result
import app.form.FieldGroup
import app.messaging.Conversation
import app.searchparking.ui3.PlaceDetailFragment



import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

// Runs one of several deferred actions on the target, chosen by the selector.
class ThunkInvoker(
    val selector: Int,
    val target: Any?,
) : Function0<Any?> {
    /**
     * Each selector expects one target type, and a wrong type throws ClassCastException. The
     * result is Unit or the branch's own value, so callers must know which selector they used.
     */
    override fun invoke(): Any? {
        return when (selector) {
            3 -> {
                val group = target as FieldGroup
                val fields = group.fields
                // This keeps the fields whose current text passes validation. When that list
                // contains every field, the group is complete.
                val focused = fields.filter { it.validate(it.input.currentText(), false) }
                if (focused.containsAll(fields)) {
                    group.settings.onComplete(group.values.toList())
                    fields.forEach { it.clearFocus() }
                } else if (!group.settings.options.skipFocus) {
                    // This is reached only after some field failed validation, so first finds the
                    // first failing field and focuses it.
                    val first = fields.first { !it.validate(it.input.currentText(), false) }
                    FieldGroup.focus(first)
                }
                Unit
            }
            // The result must be a Success holding a Conversation. Anything else throws
            // ClassCastException.
            7 -> (target as ActionResult.Handled).let {
                (it.result as Result.Success).let { result ->
                    ConversationKitEvent.Message(it.source, (result.value as Conversation).id)
                }
            }
            21 -> (target as PlaceDetailFragment).dismiss()
            else -> (target as ArticleContentView).let { view ->
                if (view.g != null) {
                    view.a.c()
                    view.e()
                } else {
                    view.d()
                    view.a.b(zendesk.ui.android.conversation.articleviewer.articlecontent.b_2.b_3.FAILED)
                }
                Unit
            }
        }
    }
}
