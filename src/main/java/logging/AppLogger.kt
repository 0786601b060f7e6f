package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log facade. Messages go to every planted [Tree] (for example the crash-report tree);
 * a tag set with [tag] applies to the next message logged on the same thread only.
 */
object AppLogger {

    /** A log destination. */
    abstract class Tree {
        abstract fun log(tag: String?, priority: Int, message: String, e: Throwable?)
    }

    private val trees = CopyOnWriteArrayList<Tree>()
    private val nextTag = ThreadLocal<String?>()

    /** The facade itself, for callers that reach it through a logger reference. */
    val logger: AppLogger get() = this

    fun plant(tree: Tree) {
        trees.add(tree)
    }

    fun uproot(tree: Tree) {
        trees.remove(tree)
    }

    fun tag(tag: String?): AppLogger {
        nextTag.set(tag)
        return this
    }

    fun log(message: String) = dispatch(Log.DEBUG, null, message, null)

    fun log(tag: String?, message: String) = dispatch(Log.DEBUG, tag, message, null)

    fun debug(message: String) = dispatch(Log.DEBUG, null, message, null)

    fun debug(tag: String?, message: String) = dispatch(Log.DEBUG, tag, message, null)

    fun d(e: Throwable) = dispatch(Log.DEBUG, null, null, e)

    fun info(message: String) = dispatch(Log.INFO, null, message, null)

    fun i(e: Throwable) = dispatch(Log.INFO, null, null, e)

    fun warn(message: String) = dispatch(Log.WARN, null, message, null)

    fun logWarning(tag: String?, message: String) = dispatch(Log.WARN, tag, message, null)

    fun error(message: String) = dispatch(Log.ERROR, null, message, null)

    fun error(e: Throwable) = dispatch(Log.ERROR, null, null, e)

    fun e(message: String) = dispatch(Log.ERROR, null, message, null)

    fun e(e: Throwable) = dispatch(Log.ERROR, null, null, e)

    fun e(tag: String?, message: String) = dispatch(Log.ERROR, tag, message, null)

    fun exception(e: Throwable) = dispatch(Log.ERROR, null, null, e)

    fun logException(e: Throwable) = dispatch(Log.ERROR, null, null, e)

    fun logError(e: Throwable) = dispatch(Log.ERROR, null, null, e)

    private fun dispatch(priority: Int, explicitTag: String?, message: String?, e: Throwable?) {
        val tag = explicitTag ?: nextTag.get()
        nextTag.remove()
        // A throwable alone is logged with its stack trace as the message.
        val text = when {
            message != null && e != null -> message + "\n" + Log.getStackTraceString(e)
            message != null -> message
            e != null -> Log.getStackTraceString(e)
            else -> ""
        }
        for (tree in trees) {
            tree.log(tag, priority, text, e)
        }
    }
}
