/*
 * On any failure, stores the timestamp fixed at construction into the holder's lastUpdate and
 * ignores the exception itself.
 */
package app.collect;

import app.wallet.FailureListener;

public final class TimestampCallback implements FailureListener {
    public final ClientHolder holder;
    public final long timestamp;

    public TimestampCallback(ClientHolder holder, long timestamp) {
        this.holder = holder;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception exc) {
        ClientHolder clientHolder = this.holder;
        long time = this.timestamp;

        // This is a plain set, so the last failure wins, even with an older time.
        clientHolder.lastUpdate.set(time);
    }
}
