/*
 * Pairs a request with the callback that receives its outcome, and holds the result or error until
 * delivery. Equality and hash depend only on the wrapped request, so two entries for equal
 * requests count as equal even when their callbacks differ.
 */
package app.places3;

import requests.RequestDispatcher;

public final class PendingRequest<T> {

    public final RequestDispatcher.Callback callback;
    public final Request<T> request;
    /**
     * Result and error are handed to the response exactly as stored, so either one may still be
     * null at delivery.
     */
    public Object result;
    public Exception error;

    public PendingRequest(Request request, RequestDispatcher.Callback callback) {
        this.request = request;
        this.callback = callback;
        System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that != null) {
            if (PendingRequest.class == that.getClass()) {
                Request<?> other = ((PendingRequest<?>) that).request;
                // Two entries with null requests count as equal; otherwise this defers to
                // Request.equals, which compares key and client.
                return request != null ? request.equals(other) : other == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return request != null ? request.hashCode() : 0;
    }
}
