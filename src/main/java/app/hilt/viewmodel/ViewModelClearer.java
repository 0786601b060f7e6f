/*
 * Calls onCleared on every registered ViewModelCloseable, and only from the main thread, acting as
 * the clear listener for retained view models.
 */
package app.hilt.viewmodel;

import android.os.Looper;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.HashSet;
import java.util.Iterator;

import listeners.ViewModelCloseable;
import retained.ViewModelClearListener;

public final class ViewModelClearer implements ViewModelClearListener {
    public final HashSet<ViewModelCloseable> clearables = new HashSet<>();

    public final void clearAll() {
        // Caches the main thread once, then rejects calls from any other thread.
        if (U1_2.v == null) {
            U1_2.v = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != U1_2.v) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // HashSet iteration has no fixed order, the set stays filled afterwards, and an exception
        // from one onCleared skips the rest.
        Iterator<ViewModelCloseable> closeable = this.clearables.iterator();
        while (closeable.hasNext()) {
            closeable.next().onCleared();
        }
    }
}
