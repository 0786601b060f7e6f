/*
 * Sets one semantics property: the handle info key receives a cursor-type handle anchored in the
 * middle, carrying the captured long.
 */
package app.callbacks;

import selection.HandleAnchor;
import selection.HandleInfo;
import selection.SelectionKeys;
import semantics.SemanticsKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampFunction1 implements Function1 {
    /**
     * Stored unchanged and passed as HandleInfo's second argument, between the handle type and the
     * anchor.
     */
    public final long timestamp;

    public TimestampFunction1(long timestamp) { this.timestamp = timestamp; }

    @Override
    public final Object invoke(Object arg1) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) arg1;
        SemanticsKey handleInfoKey = SelectionKeys.handleInfo;
        HandleType cursor = HandleType.Cursor;
        HandleAnchor middle = HandleAnchor.Middle;
        long j = timestamp;
        // A new HandleInfo is built on each invocation, with its last argument fixed at true.
        semanticsScope.set(handleInfoKey, new HandleInfo(cursor, j, middle, true));
        return Unit.INSTANCE;
    }
}
