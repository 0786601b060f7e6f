package home.viewmodel

import app.providers2.LazyProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** awaitClose with an R8-merged [LazyProvider] as the close block. */
suspend fun ProducerScope<*>.awaitClose(block: LazyProvider) = awaitClose { block.invoke() }
