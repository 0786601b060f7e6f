/*
 * Continuation that runs after a task yielding an HttpURLConnection to the real-time Remote Config
 * backend completes, and turns that attempt into client state changes. It raises the client's b
 * flag under the client's lock while the connection is read. On a 200 response it sets c to 8 and
 * hands the connection to j(connection).c(). The finally block always lowers b again, records a
 * timestamp on failure, and ends by calling either g with a server exception or h.
 */
package app.checkout;

import android.util.Log;

import androidx.car.app.model.Toggle;

import app.wallet.VisibilityListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.d_2;
import com.google.firebase.remoteconfig.internal.e_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public final class RealtimeFetchContinuation implements Toggle.b_2, VisibilityListener {
    public final Object client;
    public final Object fetchTask;

    public RealtimeFetchContinuation(Object client, Object fetchTask) {
        this.client = client;
        this.fetchTask = fetchTask;
    }

    @Override
    public final Object then(Task task) {
        e_2 httpClient = (e_2) this.client;
        Task connectionTask = (Task) this.fetchTask;
        Integer responseCode = null;
        HttpURLConnection connection = null;
        try {
            // When o() on the connection task is false, its exception is wrapped in an
            // IOException. The catch below then only logs it, and finally runs with responseCode
            // still null.
            if (!connectionTask.o()) {
                Exception exception = connectionTask.getException();
                throw new IOException(exception);
            }
            synchronized (httpClient) {
                httpClient.b = true;
            }
            connection = (HttpURLConnection) connectionTask.getResult();
            // This is set only once a response code is read. Any throw before this leaves it null,
            // and null is what the failure check below keys on.
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (httpClient) {
                    httpClient.c = 8;
                }
                httpClient.o.d(0, d_2.f);
                httpClient.j(connection).c();
            }
        } catch (IOException e) {
            // The IOException is logged and swallowed. All follow-up handling happens in finally,
            // so the continuation completes normally.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            e_2.b(connection);
            synchronized (httpClient) {
                httpClient.b = false;
            }
            // A missing or retryable status code counts as a failed connection.
            boolean connectionFailed = responseCode == null || e_2.d(responseCode);
            // Example: if the connection task yields no connection, responseCode is null, so the
            // current time goes to k. The else branch below then calls h rather than g.
            if (connectionFailed) {
                httpClient.n.getClass();
                long now = System.currentTimeMillis();
                httpClient.k(new Date(now));
            }
            if (!connectionFailed && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                // Only a 403 replaces the generic message with text read from the error stream.
                if (responseCode == 403) {
                    message = e_2.f(connection.getErrorStream());
                }
                httpClient.g(new FirebaseRemoteConfigServerException(responseCode, message, 0));
            } else {
                httpClient.h();
            }
        }
        return Tasks.d(null);
    }
}
