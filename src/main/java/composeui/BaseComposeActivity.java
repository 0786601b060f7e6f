/*
 * Wires the activity into Hilt by hand: a single ActivityComponentManager, built lazily, serves
 * injection, the component getter and the saved-state holder. Injection runs from the
 * context-available callback registered in the constructor, and view models come from Hilt's
 * activity factory wrapped around the default one. The SavedStateHandleHolder taken in onCreate is
 * cleared in onDestroy.
 */
package composeui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.soldevex.consent.ui.ConsentWallActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the consent wall activity: the activity is injected through its activity
 * component once its context is available, and its view models (the consent wall's assisted one
 * included) come from the component's factories.
 */
public abstract class BaseComposeActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public BaseComposeActivity() {
        // ComponentActivity calls this listener during creation, once the context exists.
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a repeated callback never injects twice.
            if (!injected) {
                injected = true;
                ((ConsentWallActivityInjector) generatedComponent()).injectConsentWallActivity((ConsentWallActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: a thread that waited for the lock finds the
                // manager already built and keeps it.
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
        // Hilt's factory creates the view models it knows and hands the rest to the framework's
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application yields a holder; otherwise it stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
