/*
 * Groups six deferred tasks, chosen by kind, that read a context slot and an arg slot. Depending
 * on the kind, they launch coroutines for login submission, form clearing or pager movement, send
 * a booking help navigation command, pass the current monthly option to a callback, or set up and
 * return a value through Q8.a_2. Kind 1 returns that call's result and the default branch returns
 * a Boolean; the rest return Unit.
 */
package app.login;

import app.booking.ui.BookingHelpNavigator;

import app.booking.ui.PlacesSearchClient;

import app.di2.InjectingApplication;

import app.requests.RequestStateHolder;

import app.vehicles.ui.ClearFormCoroutine;

import addvehicle.viewmodel.AddVehicleViewModel;

import analytics.AnalyticsProvider;

import app.camera3.AnalyticsTracker;

import ui.viewmodel.BaseViewModel;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.google.android.libraries.places.internal.Vj;
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskThunk implements Function0 {

    public final int kind;

    public final Object context;

    public final Object arg;

    /**
     * The argument order is kind, context, arg.
     */
    public TaskThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginViewModel loginViewModel = (LoginViewModel) this.arg;
                // launch returns without waiting; LoginSubmitSuspend for the view model runs later
                // in the given scope.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginSubmitSuspend(loginViewModel, null));
                return Unit.INSTANCE;
            case 1:
                Context applicationContext = ((InjectingApplication) this.context).getApplicationContext();
                // When Q8.a_2.b() returns false, c is called with the application context, the
                // client's Google API key and true before a is called; when it returns true, that
                // step is skipped.
                if (!Q8.a_2.b()) {
                    String str = ((PlacesSearchClient) this.arg).googleApiKey;
                    try {
                        Q8.a_2.c(applicationContext, str, true);
                    } catch (Error | RuntimeException e) {
                        Vj.b(e);
                        throw e;
                    }
                }
                return Q8.a_2.a(applicationContext);
            case 2:
                ((AnalyticsTracker) this.context).fetchConfig(2132083643, AnalyticsProvider.FIREBASE);
                RequestStateHolder.RequestSender.send(
                        (BaseViewModel) this.arg,
                        BookingHelpNavigator.NavCommand.SingletonCommand.instance);
                return Unit.INSTANCE;
            case 3:
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearFormCoroutine((AddVehicleViewModel) this.arg, null));
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.context).invoke((MonthlyOption) ((MutableState) this.arg).getValue());
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.pager.PagerState state = (androidx.compose.foundation.pager.PagerState) this.arg;
                // The coroutine starts only when state.c() returns true, and the Boolean result
                // tells the caller whether it was started.
                if (state.c()) {
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new x0.r_2(state, null));
                    return true;
                }
                return false;
        }
    }

    /**
     * Pager-only constructor: kind 5 reaches the default branch, and the parameters come state
     * first, then scope, the reverse of the general constructor's context, arg order.
     */
    public TaskThunk(androidx.compose.foundation.pager.PagerState state, CoroutineScope coroutineScope) {
        this.kind = 5;
        this.arg = state;
        this.context = coroutineScope;
    }
}
