// Cases of the R8-merged UiThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import V0.L_2;
import bookings.cache.CacheSubscription.FlowCallback;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import com.soldevex.common.ui.activity.WebViewActivity;
import com.stripe.android.uicore.utils.StateFlowsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import app.ui7.WebViewState;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import app.conversationscreen.ConversationScreenCoordinator;
import iterable.messages.IterableMessage;
import bookings.cache.RecentBookingsCacheStore;
import app.context.AppContextHolder;
import analytics.AnalyticsProvider;

            case 0:
                CoroutineScope scope = (CoroutineScope) this.target;
                LoginViewModel viewModel = (LoginViewModel) this.payload;
                LoginViewModelLaunch block = new LoginViewModelLaunch(viewModel, null);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            case 1:
                ConversationScreenCoordinator processor = (ConversationScreenCoordinator) this.target;
                processor.backButtonHandler.invoke((String) this.payload);
                return Unit.INSTANCE;
            case 2:
                String defaultAction = ((IterableMessage) this.payload).defaultAction;
                ((Function1) this.target).invoke(defaultAction);
                return Unit.INSTANCE;
            case 4:
                RecentBookingsCacheStore recentBookingsCacheStore = (RecentBookingsCacheStore) this.target;
                // Only this callback is unregistered; any other callbacks in the store stay in
                // place.
                recentBookingsCacheStore.callbacks.remove((FlowCallback) this.payload);
                return Unit.INSTANCE;
            case 5:
                // Returns the built value directly, so callers use this kind for its result rather
                // than as a side effect.
                return StateFlowsKt.e((Function1) this.target, (StateFlow) this.payload);
            case 7:
                androidx.compose.foundation.lazy.grid.LazyGridState outerFn = (androidx.compose.foundation.lazy.grid.LazyGridState) this.payload;
                // Both values are read at invoke time, not at construction, so each call builds
                // the result from the current state and range.
                v0.i_2 capturedValue = (v0.i_2) ((L_2) this.target).getValue();
                NearestRangeKeyIndexMap mutator = new NearestRangeKeyIndexMap((IntRange) outerFn.d.e.getValue(), capturedValue);
                return new v0.l_2(outerFn, capturedValue, mutator);
            // Kind 8 and any unrecognised kind land here. The returned Boolean tells the caller
            // whether d() held and the coroutine was launched.
            default:
                androidx.compose.foundation.pager.PagerState catalogFlow = (androidx.compose.foundation.pager.PagerState) this.payload;
                boolean satisfied = catalogFlow.d();
                if (satisfied) {
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new x0.s_2(catalogFlow, null));
                }
                return satisfied;
        }

    /**
     * Fixes kind at 8, so invoke always takes the default branch.
     */
    public UiThunk(androidx.compose.foundation.pager.PagerState catalogFlow, CoroutineScope coroutineScope) {
        this.kind = 8;
        this.payload = catalogFlow;
        this.target = coroutineScope;
    }
