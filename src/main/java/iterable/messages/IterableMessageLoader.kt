/*
 * Contract for two streams of mapped messages, each of which may emit null.
 */
package iterable.messages

import kotlinx.coroutines.flow.Flow

interface IterableMessageLoader {
    fun fetchHighlightMessages(): Flow<List<IterableMessage>?>
    fun fetchCarouselMessages(): Flow<List<IterableMessage>?>
}
