/*
 * Single-argument callback chosen by kind: kind 0 forwards a Boolean to the wrapped callback; any
 * other kind gets a Snapshot from it, updates SnapshotKt state under a lock and returns that
 * snapshot.
 */
package app.vehicles.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean valueFlag = (Boolean) obj;
                // Unboxing makes a null argument throw NullPointerException before the callback
                // runs.
                valueFlag.booleanValue();
                this.callback.invoke(valueFlag);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.snapshots.Snapshot result = (androidx.compose.runtime.snapshots.Snapshot) this.callback.invoke((g1.j) obj);
                // Reading and replacing SnapshotKt.d both happen while holding SnapshotKt.c's
                // monitor, so other code locking on c cannot interleave between them.
                synchronized (androidx.compose.runtime.snapshots.SnapshotKt.c) {
                    androidx.compose.runtime.snapshots.SnapshotKt.d = androidx.compose.runtime.snapshots.SnapshotKt.d.s(result.g());
                    Unit unit = Unit.INSTANCE;
                }
                return result;
        }
    }

    public ResultCallback(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }
}
