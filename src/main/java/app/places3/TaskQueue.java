/*
 * Contract for accepting a request together with the callback that will receive its response.
 */
package app.places3;

import requests.RequestDispatcher;

public interface TaskQueue {
    void enqueue(Request<?> request, RequestDispatcher.Callback callback);
}
