package app.vehicles.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * A custom click listener for annotated string links.
 *
 * @param onClick the function to be executed when the link is clicked
 */
class ClickCallbackListener(private val onClick: () -> Unit) : LinkInteractionListener {
    /**
     * The clicked link is ignored, so every link sharing this listener runs the same callback.
     */
    override fun onClick(link: LinkAnnotation) {
        onClick.invoke()
    }
}
