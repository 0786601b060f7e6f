/*
 * Collects one-shot callbacks that other components register, and fires them on the next resume or
 * destroy of the given Lifecycle. Every access to the handler sets is synchronized on the
 * instance, so handlers can be added or removed from other threads. Resume handlers run once and
 * are then cleared. Destroy runs the destroy handlers, drops any resume handlers still waiting and
 * unregisters the observer, so nothing fires after that.
 */
package app.raltetia.info

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.di.factories.DestroyHandler
import com.raltetia.roktsdk.ui.RoktViewModel
import contracts.LifecycleHandlerRegistry
import contracts.ResumeHandler

internal class RoktLifecycleObserver(
    context: Context,
    val lifecycle: Lifecycle,
) : DefaultLifecycleObserver, LifecycleHandlerRegistry {
    private val resumeHandlers: MutableSet<ResumeHandler> = mutableSetOf()
    private val destroyHandlers: MutableSet<DestroyHandler> = mutableSetOf()

    init {
        // Posted to the main looper because androidx Lifecycle requires addObserver on the main
        // thread; once added, the observer is brought up to the current state, so a lifecycle that
        // is already resumed triggers onResume at once.
        Handler(context.mainLooper).post {
            lifecycle.addObserver(this@RoktLifecycleObserver)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this) {
            resumeHandlers.forEach { it.resume() }
            resumeHandlers.clear()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(this) {
            destroyHandlers.forEach { it.destroy() }
            // Resume handlers still waiting here are discarded without running.
            resumeHandlers.clear()
            destroyHandlers.clear()
            lifecycle.removeObserver(this)
        }
    }

    override fun addResumeHandler(resumeHandler: ResumeHandler) {
        synchronized(this) {
            resumeHandlers.add(resumeHandler)
        }
    }

    override fun addDestroyHandler(destroyHandler: DestroyHandler) {
        synchronized(this) {
            destroyHandlers.add(destroyHandler)
        }
    }

    override fun removeResumeHandler(resumeHandler: RoktViewModel) {
        synchronized(this) {
            resumeHandlers.remove(resumeHandler)
        }
    }
}
