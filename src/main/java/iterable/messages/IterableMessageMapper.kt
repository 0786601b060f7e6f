package iterable.messages

import com.iterable.iterableapi.Q_2

/**
 * Null b or e gives null actions; an empty e gives an empty list.
 */
fun Q_2.toIterableMessage(): IterableMessage {
    return IterableMessage(
        imageUrl = b?.c,
        title = b?.a,
        body = b?.b,
        defaultAction = b?.d?.a,
        actions = b?.e?.mapTo(ArrayList()) {
            IterableActions(
                ctaLabel = it.a,
                deeplink = it.b?.a,
            )
        }
    )
}
