/*
 * Runs requests on a cached thread pool and keeps a per-client list of pending entries. enqueue
 * wraps each request with its callback, appends the entry under the request's client key and hands
 * a RequestRunnable for it to the pool. deliverResult turns an entry into a DataResponse for its
 * callback. A main-thread Handler is created once, when the class loads.
 */
package app.places3;

import android.os.Handler;

import app.places3.DataResponse;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import requests.RequestDispatcher;

public final class TaskExecutor implements TaskQueue {
    /**
     * Each list keeps enqueue order; an equal request enqueued again gets its own entry instead of
     * being merged with the first.
     */
    public final HashMap<RequestKey, LinkedList<PendingRequest<?>>> pending;
    /**
     * Made with the no-argument Handler constructor in the static initializer, so it binds to the
     * looper of the thread that loads the class, and loading fails on a thread without a looper.
     */
    public static final Handler mainHandler;
    public final ExecutorService executor;

    public TaskExecutor() {
        this.executor = Executors.newCachedThreadPool();
        this.pending = new HashMap<>();
    }

    public static void deliverResult(PendingRequest<?> pendingRequest) {
        DataResponse response = new DataResponse(pendingRequest.request, pendingRequest.result, pendingRequest.error);
        pendingRequest.callback.onResponse(response);
    }

    // Groups pending requests by key and runs the new one on the thread pool.
    @Override
    public final void enqueue(Request<?> request, RequestDispatcher.Callback callback) {
        PendingRequest<?> pendingRequest = new PendingRequest<>(request, callback);
        LinkedList<PendingRequest<?>> pendingRequests = this.pending.get(request.client);
        if (pendingRequests == null) {
            pendingRequests = new LinkedList<>();
        }
        pendingRequests.add(pendingRequest);
        // The put is needed for a newly created list; for an existing list it stores the same
        // reference again.
        this.pending.put(request.client, pendingRequests);
        RequestRunnable runnable = new RequestRunnable(this, pendingRequest);
        // Each request becomes its own task, even while others with the same client are still
        // pending.
        this.executor.execute(runnable);
    }

    static {
        mainHandler = new Handler();
    }
}
