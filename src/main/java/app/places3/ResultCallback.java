package app.places3;

import com.google.android.libraries.places.internal.ci_2;

/**
 * onRequest receives the request; onResult receives the ci_2 built for it.
 */
public interface ResultCallback<T> {
    void onRequest(Request<T> request);
    void onResult(ci_2 response);
}
