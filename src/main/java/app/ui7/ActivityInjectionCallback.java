/*
 * Context-available listener for SendQueryToCsWebviewActivityBase that only calls target.inject(),
 * whose flag keeps a repeated callback from injecting twice.
 */
package app.ui7;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    public final SendQueryToCsWebviewActivityBase target;

    public ActivityInjectionCallback(SendQueryToCsWebviewActivityBase target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context activity) {
        target.inject();
    }
}
