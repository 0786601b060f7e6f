/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and uses it to inject the
 * activity once, as soon as a context is available. The same manager supplies the generated
 * component, the default ViewModel factory and a SavedStateHandleHolder. onCreate fetches that
 * holder into the componentManager field and onDestroy clears it. The instance is cast to
 * ReservationActivity when injected.
 */
package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Despite the name, holds the SavedStateHandleHolder, not the ActivityComponentManager
     * returned by componentManager().
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    /**
     * volatile so a thread that sees it non-null also sees a fully built manager, which the
     * double-checked locking in componentManager() relies on.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Public so ContextAvailableListener can read and set it too; both paths check it before
     * injecting.
     */
    public boolean injected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(context -> {
            // Injected once per instance, through the component's reservation injector.
            if (!injected) {
                injected = true;
                ((ReservationNavigator) generatedComponent()).openReservation((com.soldevex.prebook.ui.ReservationActivity) this);
            }
        });
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Unlocked fast path; the second null check inside the lock stops two threads from each
        // building a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's getActivityFactory, which returns the factory
        // actually used.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The first call builds the manager, so the constructor's injection listener triggers its
        // creation.
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application is not a GeneratedComponentManager, which leaves componentManager null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.componentManager = holder;
            if (holder.isInvalid()) {
                // The creation extras are stored only when holder.isInvalid() is true.
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHolder = this.componentManager;
        if (componentHolder != null) {
            // Null when onCreate skipped the holder, so nothing is cleared then.
            componentHolder.clear();
        }
    }
}
