/*
 * Ignores which link was clicked and always passes its fixed payload to the callback.
 */
package app.card

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class StringClickListener(
    private val onClick: (String) -> Unit,
    private val payload: String
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        onClick.invoke(payload)
    }
}
