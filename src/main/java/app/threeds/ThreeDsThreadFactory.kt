package app.threeds

import java.util.concurrent.ThreadFactory

/** Makes the one thread of [ThreeDsFlow]'s executor, named so it shows in thread dumps. */
class ThreeDsThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "ThreeDsFlow")
}
