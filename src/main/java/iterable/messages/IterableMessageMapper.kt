package iterable.messages

import com.iterable.iterableapi.IterableEmbeddedMessage

/**
 * Null elements or buttons give null actions; an empty e gives an empty list.
 */
fun IterableEmbeddedMessage.toIterableMessage(): IterableMessage {
    return IterableMessage(
        imageUrl = elements?.mediaURL,
        title = elements?.title,
        body = elements?.body,
        defaultAction = elements?.defaultAction?.data,
        actions = elements?.buttons?.mapTo(ArrayList()) {
            IterableActions(
                ctaLabel = it.title,
                deeplink = it.action?.data,
            )
        }
    )
}
