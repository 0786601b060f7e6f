/*
 * Abstract request identified by a string key and a RequestKey client, which also carries the
 * expected result Type, delivery and cancellation flags, and a response holder. Only key and
 * client take part in equality and hashing, so the type, flags and response never affect matching.
 */
package app.places3;

import featureflags.RetrofitRequestCallable;

import java.lang.reflect.Type;

public abstract class Request<T> {
    public final RequestKey client;
    public final Type type;
    public final String key;
    public boolean delivered;
    public boolean canceled;
    public RetrofitRequestCallable response;

    public Request(String key, RequestKey client, Type type) {
        this.key = key;
        this.client = client;
        this.type = type;
    }

    public void cancel() {
        // Only sets the flag; the request is not removed from any queue here.
        this.canceled = true;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Request)) {
            return false;
        }
        Request request = (Request) that;
        // Null-safe comparison of the keys: two null keys match, and a null key never matches a
        // non-null one.
        if (this.key != null ? !this.key.equals(request.key) : request.key != null) {
            return false;
        }
        return this.client != null ? this.client.equals(request.client) : request.client == null;
    }

    @Override
    public final int hashCode() {
        int clientHash = 0;
        // Combines the two hashes in the usual way with a multiplier of 31: key hash 5 and client
        // hash 2 give 5 * 31 + 2 = 157, and a null part counts as 0.
        int result = ((this.key != null ? this.key.hashCode() : 0) * 0x1F);
        if (this.client != null) {
            clientHash = this.client.hashCode();
        }
        return result + clientHash;
    }

    /**
     * Abstract subtype that adds nothing and only forwards its constructor arguments.
     */
    public static abstract class SimpleRequest<T> extends Request<T> {
        public SimpleRequest(String key, RequestKey client, Type type) {
            super(key, client, type);
        }
    }
}
