/*
 * Wraps the executor that AsyncRunner's executeSerial submits tasks to.
 */
package advertising

import java.util.concurrent.ExecutorService

class SingleThreadExecutorHolder(
    val executor: ExecutorService,
)
