/*
 * BaseActivity subclass that injects a WebViewActivity through a lazily built
 * ActivityComponentManager. The constructor registers an InjectionListener with kind 2 for context
 * availability. inject() guards with injected, so only its first call casts generatedComponent()
 * to WebViewActivityInjector. The same manager backs the Hilt view-model factory and the
 * saved-state holder that onCreate fetches and onDestroy clears.
 */
package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.auth.mfa.InjectionListener;
import app.dialog2.BaseActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class WebViewActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public WebViewActivityBase() {
        addOnContextAvailableListener(new InjectionListener(this, 2));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The outer null check avoids locking once the manager exists. The inner one, under
        // componentLock, stops two threads from each building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Unlike the other methods here, inject() is not final, so a subclass may replace it. The flag
     * is set before the cast, so if the cast throws, later calls still return without retrying.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WebViewActivityInjector)this.generatedComponent()).injectWebViewActivity((WebViewActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is filled only for a GeneratedComponentManager application. Otherwise it stays null, which
        // onDestroy checks.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the default creation extras.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.viewModelHolder != null) {
            this.viewModelHolder.clear();
        }

    }
}
