/*
 * Batches the items of a Flow into lists and sends them to a ProducerScope. A produce coroutine
 * with a 20-slot buffer collects the source into a channel and completes a CompletableDeferred
 * once collection ends. Meanwhile a select loop waits on either that deferred or a maxDelay
 * timeout. Each time, it passes the channel and maxSize to ChannelChunks.takeUpTo and sends any
 * non-empty result. The loop stops after the deferred completes.
 */
package app.chunk

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import ub.ChannelChunks

class ChunkCollectorCoroutine(
    private val source: Flow<Any>,
) {
    /**
     * coroutineScope makes this call return only after the produce coroutine started inside it has
     * also finished.
     */
    suspend operator fun invoke(collector: ProducerScope<List<Any>>) = coroutineScope {
        ChunkCollectCoroutine(source, collector)(this)
    }

    class ChunkCollectCoroutine(
        private val source: Flow<Any>,
        private val collector: ProducerScope<List<Any>>,
        private val maxDelay: Long = 25L,
        private val maxSize: Int = 20,
    ) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // Completed only after the whole source has been collected, so joining it is the
            // loop's stop signal.
            val upstream = CompletableDeferred<Unit>()
            val upstreamCollect = UpstreamCollectCoroutine(source, upstream)

            // Started before the loop, so items keep buffering while select waits. With capacity
            // 20, the source suspends when the loop falls behind.
            val producer = scope.supplyProducer(upstreamCollect)

            // Emit a chunk every maxDelay ms; once upstream completes, emit what is left and stop.
            while (select<Boolean> {
                    upstreamChanged(upstream, producer)
                    onTimeout(maxDelay) {
                        sendIfNotEmpty(producer)
                        true
                    }
                }
            ) {
            }
        }

        private fun CoroutineScope.supplyProducer(upstreamCollect: UpstreamCollectCoroutine): ReceiveChannel<Any> =
            produce(capacity = 20) {
                upstreamCollect(this)
            }

        private fun SelectBuilder<Boolean>.upstreamChanged(
            upstream: Job,
            channel: ReceiveChannel<Any>
        ) {
            // This is the only select branch that yields false, so it alone ends the loop, after
            // one final drain.
            upstream.onJoin {
                sendIfNotEmpty(channel)
                false
            }
        }

        private suspend fun sendIfNotEmpty(channel: ReceiveChannel<Any>) {
            val collection = ChannelChunks.takeUpTo(channel, maxSize)
            // Empty results are dropped, so a quiet timeout sends nothing to the collector.
            if (collection.isNotEmpty()) {
                collector.send(collection)
            }
        }

        class UpstreamCollectCoroutine(
            private val source: Flow<Any>,
            private val upstream: CompletableDeferred<Unit>,
        ) {
            suspend operator fun invoke(producer: ProducerScope<Any>) {
                source.collect(ForwardingCollector(producer))
                // Runs only after collect returns normally, so completion marks the end of the
                // source.
                upstream.complete(Unit)
            }

            class ForwardingCollector(
                private val producer: ProducerScope<Any>
            ) : FlowCollector<Any> {
                override suspend fun emit(value: Any) {
                    // Suspends while the produce buffer is full, holding the source back to the
                    // loop's pace.
                    producer.channel.send(value)
                }
            }
        }

    }
}
