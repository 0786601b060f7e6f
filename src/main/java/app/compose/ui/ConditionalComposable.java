/*
 * One two-argument callback class whose behaviour is fixed by the constructor that built it,
 * through kind. Kind 0 calls the ItemsState composable again with the captured content, state
 * provider and callback. Kind 1 takes a token and an error: it either stores the token and starts
 * a session, or records the failure and passes the error on. The fields Content, stateProvider and
 * callback hold different types per kind, so each branch casts them to its own.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import analytics.AuthStep;
import app.account.OAuthToken;
import app.payment.intent.AuthAnalytics;
import auth.AuthController;

public final class ConditionalComposable implements Function2 {
    // 0: recomposes the items state, 1: handles a token result
    public final int kind;
    public final Object Content;
    public final Function2 stateProvider;
    public final Object callback;

    public ConditionalComposable(IterableSectionViewModel.Content Content, Function2 stateProvider, Function1 callback, int changed) {
        this.kind = 0; this.Content = Content; this.stateProvider = stateProvider; this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        AuthStep authStep;
        switch (this.kind) {
            case 0:
                // Setting the low bit of the changed flags makes ItemsState recompose instead of
                // skipping.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                IterableSectionKt.ItemsState((IterableSectionViewModel.Content) this.Content, this.stateProvider, (Function1) this.callback, (Composer) arg0, $dirty);
                return Unit.INSTANCE;
            default:
                OAuthToken token = (OAuthToken) arg0;
                Throwable error = (Throwable) arg1;
                // A non-null token wins even when an error is also passed; when both are null
                // nothing is stored or reported.
                if (token != null) {
                    authStep = AuthStep.ONETIME;
                    ((AuthController) this.Content).storeTokenAndStartSession(token, (String) this.callback, authStep, false, false, this.stateProvider);
                } else if (error != null) {
                    authStep = AuthStep.ONETIME;
                    AuthAnalytics.INSTANCE.trackAuthFailure(((AuthController) this.Content).analytics, ((AuthController) this.Content).context, authStep, error);
                    // The caller's callback gets a null token and the error.
                    this.stateProvider.invoke(null, error);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The provider string goes into callback and the result callback into stateProvider, which is
     * the layout the kind 1 branch reads.
     */
    public ConditionalComposable(AuthController Content, String provider, Function2 callback) {
        this.kind = 1; this.Content = Content; this.callback = provider; this.stateProvider = callback;
    }
}
