/*
 * Effects the view model emits once, which the screen turns into dismissal or UI events.
 */
package marketing.offer

import offer.event.LinkTarget
import offer.event.Response

internal sealed class Selection {
    object Dismissed: Selection()
    data class ResponseSelected(
        val responseOption: Response,
        val linkTarget: LinkTarget
    ): Selection()
    data class UrlSelected(val url: String, val linkTarget: LinkTarget): Selection()
}
