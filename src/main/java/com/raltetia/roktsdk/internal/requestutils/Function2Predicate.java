package com.raltetia.roktsdk.internal.requestutils;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class Function2Predicate implements Vk.b_2 {
    public final Function2 function;

    public Function2Predicate(Function2 function) {
        this.function = function;
    }

    @Override // Vk.b_2
    public boolean a(Integer integer, Throwable throwable) {
        return EventRequestHandler.shouldRetry(this.function, integer, throwable);
    }

    // Removes the function from the shared list while holding its lock.
    public void unregister() {
        Function2 function = this.function;
        // SnapshotKt.h is read, replaced and written back. Holding SnapshotKt.c keeps concurrent calls from
        // losing each other's removals.
        synchronized (SnapshotKt.c) {
            SnapshotKt.h = CollectionsKt.d0((Iterable) SnapshotKt.h, function);
            Unit unit = Unit.INSTANCE;
        }
    }
}
