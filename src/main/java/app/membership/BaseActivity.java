/*
 * Components and view-model state come from one lazily built component manager, which
 * generatedComponent reaches through componentManager(). onCreate takes the manager's saved-state
 * holder and onDestroy clears it, so those two calls bracket the holder's use.
 */
package app.membership;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity;

import app.di2.ActivityComponentImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the concession membership screen: the screen is injected through its activity
 * component once its context is available (before onCreate, which reads the injected dialog handler),
 * and its view model comes from the component's factories.
 */
public abstract class BaseActivity extends app.dialog2.BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a thread that skips the lock in componentManager() still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a repeated callback never injects twice.
            if (!injected) {
                injected = true;
                ((ActivityComponentImpl) generatedComponent())
                        .injectConcessionMembershipActivity((ConcessionMembershipActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock means two threads that both passed the first
                // check still create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for the factory Hilt builds.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only fetched when the application is itself a generated component manager.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the application is not a generated
        // component manager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
