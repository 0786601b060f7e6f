/*
 * Sets up Hilt for the help activity. The component manager is created lazily under a lock, and
 * the activity is injected the first time its context becomes available. The view-model
 * saved-state holder is filled in onCreate and cleared in onDestroy, and the default factory is
 * wrapped so Hilt view models can be built.
 */
package app.help.hilt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import com.soldevex.feature.help.ui.activity.HelpActivity;

/**
 * Base for HelpActivity: the activity component (double-checked), one-time injection once a context is available,
 * and the saved-state holder of the Hilt view models, as the other activities' injection bases.
 */
public abstract class HelpActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HelpActivityBase() {
        addOnContextAvailableListener(context -> {
            // The flag turns any later call of this listener into a no-op, so fields are injected
            // only once.
            if (!injected) {
                injected = true;
                ((HelpActivityInjector) generatedComponent()).injectHelpActivity((HelpActivity) this);
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // This is double-checked locking. The volatile read skips the lock once the manager
            // exists, and the check inside the lock stops two threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application itself hosts a generated component. An
        // invalid holder gets this activity's default creation extras.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate skipped it, so the null check is needed before
        // clearing.
        if (this.viewModelHolder != null) {
            this.viewModelHolder.clear();
        }
    }
}
