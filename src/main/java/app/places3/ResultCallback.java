package app.places3;

import app.places3.DataResponse;

/**
 * onRequest receives the request; onResult receives the DataResponse built for it.
 */
public interface ResultCallback<T> {
    void onRequest(Request<T> request);
    void onResult(DataResponse response);
}
