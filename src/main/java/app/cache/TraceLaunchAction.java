/*
 * Callback that, when invoked, starts a coroutine on the global scope with the default start mode
 * and returns Unit at once, so the caller never waits for the work.
 */
package app.cache;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.firebase.perf.metrics.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TraceLaunchAction implements Function0 {
    public final CacheDataSource owner;
    public final Object argument;
    public final Trace trace;

    public TraceLaunchAction(CacheDataSource owner, Object argument, Trace trace) {
        this.owner = owner; this.argument = argument; this.trace = trace;
    }

    @Override
    public final Object invoke() {
        // The coroutine body gets all three captured fields; on GlobalScope it is not cancelled
        // when the caller goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleSaveLambda(this.owner, this.argument, this.trace));
        return Unit.INSTANCE;
    }
}
