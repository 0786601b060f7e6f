// Stand-in for the messaging UI library's conversation header view (no registry serves that
// library): a bar with a back button and the conversation title, drawn from a
// ConversationHeaderRendering. Only the members the app's code uses.
package zendesk.ui.android.conversation.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import conversationheader.ConversationHeaderRendering

class ConversationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var rendering: ConversationHeaderRendering = ConversationHeaderRendering()
        private set

    private val backButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
        contentDescription = "Back"
    }
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(titleView)
        b { it }
    }

    /** Renders the header from the rendering the update returns for the current one. */
    fun b(renderingUpdate: (ConversationHeaderRendering) -> ConversationHeaderRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        titleView.text = state.title
        titleView.contentDescription = state.accessibilityTitle.ifEmpty { state.title }
        state.titleColor?.let(titleView::setTextColor)
        state.backgroundColor?.let(::setBackgroundColor)
        state.backButtonColor?.let { backButton.setColorFilter(it) }
        val onBack = rendering.onBackClick
        backButton.visibility = if (onBack != null) VISIBLE else GONE
        backButton.setOnClickListener { onBack?.invoke() }
    }
}
