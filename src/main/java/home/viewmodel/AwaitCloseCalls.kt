package home.viewmodel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** awaitClose with an R8-merged Function0 (such as LazyProvider) as the close block. */
suspend fun ProducerScope<*>.awaitClose(block: Function0<Any?>) = awaitClose { block() }
