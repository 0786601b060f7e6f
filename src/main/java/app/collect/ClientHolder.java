/*
 * Holds a LoggingClient for the given context, together with an update time that TimestampCallback
 * overwrites when its task fails.
 */
package app.collect;

import android.content.Context;

import app.sdk.LoggingOptions;
import app.telemetry.LoggingClient;

import java.util.concurrent.atomic.AtomicLong;

public final class ClientHolder {
    public final LoggingClient client;
    public final AtomicLong lastUpdate;

    public ClientHolder(Context context) {
        // Stays -1 until a time is stored.
        this.lastUpdate = new AtomicLong(-1L);

        LoggingOptions options = new LoggingOptions("mlkit:vision");
        com.google.android.gms.common.api.GoogleApi.Settings settings = com.google.android.gms.common.api.GoogleApi.Settings.c;
        com.google.android.gms.common.api.Api api = LoggingClient.API;

        this.client = new LoggingClient(context, null, api, options, settings);
    }
}
