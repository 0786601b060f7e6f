/*
 * A factory whose get result depends on which constructor built it: the ButtonMapper constructor
 * sets variant 0, and the MessagingModule constructor sets variant 1 and ignores the module.
 */
package app.messaging2

import Eo.n_2
import app.inject.MessagingModule
import messaging.MessagingStorage
import serialization.MessagingStorageSerializer

class ServiceProvider private constructor(
    @JvmField val variant: Int,
    @JvmField val source: Any
) : dagger.internal.Factory<Any> {

    constructor(b: ButtonMapper) : this(
        variant = 0,
        source = b
    )

    constructor(unused: MessagingModule, b: n_2) : this(
        variant = 1,
        source = b
    )

    /**
     * Variant 0 returns the mapper's dependency after passing it through Preconditions.b; any
     * other variant builds a new SerializedStorage around the serializer from source.get() on each
     * call.
     */
    override fun get(): Any {
        return when (variant) {
            0 -> {
                val delegate = (source as ButtonMapper).dependency
                dagger.internal.Preconditions.b(delegate, "Cannot return null from a non-@Nullable @Provides method")
                delegate
            }
            else -> {
                val instance = (source as n_2).get() as MessagingStorageSerializer
                MessagingStorage.SerializedStorage(instance)
            }
        }
    }
}
