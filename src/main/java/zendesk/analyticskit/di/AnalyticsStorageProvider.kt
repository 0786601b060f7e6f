/*
 * Serves two unrelated values through one Factory<Any>, and which one depends on the constructor
 * that built the instance. The serializer-based constructor yields the serializer factory's output
 * wrapped in StorageType.Custom. The ConversationKitModule constructor yields that module's
 * ConversationKit.
 */
package zendesk.analyticskit.di

import checks.NullChecks
import conversation.ConversationKitModule
import lanrenor.ConversationKit
import dagger.internal.Factory
import serializer.AnalyticsStorageSerializerFactory
import storage.StorageType

internal class AnalyticsStorageProvider private constructor(
    private val kind: Int,
    private val source: Any,
) : Factory<Any> {

    constructor(
        module: AnalyticsKitNetworkModule,
        serializer: AnalyticsStorageSerializerFactory
    ) : this(kind = 0, source = serializer)

    constructor(
        source: ConversationKitModule
    ) : this(kind = 1, source = source)

    override fun get(): Any {
        // Kind 0 comes only from the two-argument constructor, and every other kind takes the
        // ConversationKit branch, so callers must cast the result to match how they built the
        // provider.
        return when(kind) {
            0 -> StorageType.Custom(
                (source as AnalyticsStorageSerializerFactory)
                    .get()
            )
            else -> {
                val conversationKit: ConversationKit = (source as ConversationKitModule).conversationKit
                // Runs on each get() call rather than at construction.
                NullChecks.requireProvided(conversationKit)
                conversationKit
            }
        }
    }
}
