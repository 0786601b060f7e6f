/*
 * One adapter class that serves as component host and as future, cancel, HTTP and task-completion
 * callback, all for a single stored target. The constructor used and kind decide what target
 * holds. Each override casts target to the type it needs, so only the methods that match that type
 * work, and the rest throw ClassCastException. The ContainerMapper getters run the mapper's
 * verifyActive or verifyInitialized check on a value before returning it, while getClock and
 * getContext return theirs unchecked.
 */
package app.payments.net

import android.content.Context
import android.util.Log
import checks.Requirements
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.internal.Ch_2
import com.google.android.libraries.places.internal.Jh_2
import com.google.android.libraries.places.internal.P8_2
import coroutines.PendingContinuation
import defaults.DefaultValues
import futures.FutureListener
import futures.TaskFuture
import futures.Transforms
import http.ApiCall
import http.ApiCallback
import http.ApiResponse
import java.util.Objects
import tasks.CancelListener
import tasks.TaskResultSource

open class CallbackAdapter : ComponentHost, FutureListener, CancelListener, ApiCallback, OnCompleteListener<Any?> {
    /**
     * In this class, only toString reads kind.
     */
    val kind: Int
    var target: Any?

    override fun getColorAlphaFactory() = (target as ContainerMapper).colorAlphaFactory

    override fun cancelTask() {
        (target as TaskFuture.Handle).cancel(true)
    }

    override fun onFailure(call: ApiCall, e: Throwable) {
        (target as PendingContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun getConfig() = (target as ContainerMapper).config.also { ContainerMapper.verifyActive(it) }

    /**
     * When task.o() is false, task.j() must be non-null, or requireNonNull throws, before it is
     * set as the error on the result source. When task.o() is true, nothing happens.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.o()) {
            val e = task.j()
            Objects.requireNonNull(e)
            (target as TaskResultSource).setError(e)
        }
    }

    /**
     * Only logs and never touches target, so it works with any target.
     */
    override fun onFailure(throwable: Throwable) {
        Log.w("ZBCC", "Failed to get session", throwable)
    }

    fun getSession() = (target as ContainerMapper).session.also { ContainerMapper.verifyInitialized(it) }

    fun getSessionCache() = (target as ContainerMapper).sessionCache.also { ContainerMapper.verifyInitialized(it) }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        (target as PendingContinuation<Any?>).resumeWith(Result.success(response))
    }

    /**
     * Does nothing when w() is empty. Otherwise it applies Ch_2(cookie, 0) to the fetcher's c,
     * running on the fetcher's executor.
     */
    override fun onSuccess(response: Any?) {
        val s = (response as P8_2).w()
        if (s.length > 0) {
            val fetcher = (target as Jh_2).c
            val cookie = response.w()
            val function = Ch_2(cookie, 0)::invoke
            val executor = fetcher.b
            Transforms.transform(fetcher.c, function, executor)
        }
    }

    override fun getSettings() = (target as ContainerMapper).settings.also { ContainerMapper.verifyActive(it) }

    fun refresh() {
        val settings = (target as ContainerMapper).settings
        ContainerMapper.verifyActive(settings)
        settings.validate()
    }

    /**
     * kind 4 expects target to be a String; any other kind uses the inherited toString.
     */
    override fun toString() = when (kind) {
        4 -> {
            target as String
        }

        else -> {
            super.toString()
        }
    }

    override fun getContext(): Context = ((target as ContainerMapper).context)

    override fun getClock() = (target as ContainerMapper).clock

    constructor(d1: ContainerMapper) {
        target = d1
        Requirements.checkNotNull(d1)
        kind = 0
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * kind 7 starts with a null target, and every other kind starts with DefaultValues.empty.
     */
    constructor(i: Int) {
        this.kind = i
        target = when (i) {
            7 -> null
            else -> DefaultValues.empty
        }
    }
}
