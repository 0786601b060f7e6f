/*
 * Sets up dependency injection for the parking search activity. A lazily created activity
 * component manager supplies the component, which injects the activity once its context becomes
 * available. View models get Hilt's activity factory wrapped around the default one. When the
 * application is a component manager, the saved-state holder is prepared in onCreate and cleared
 * in onDestroy.
 */
package searchscreen;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import app.searchparking.ui3.SearchParkingInjector;
import com.soldevex.reservation.searchparking.SearchParkingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the parking search screen: the activity is injected through its activity
 * component once its context is available, and its view models come from the component's
 * factories.
 */
public abstract class BaseSearchParkingActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public BaseSearchParkingActivity() {
        // ComponentActivity dispatches this from inside super.onCreate, so injected fields are set
        // before any subclass code that follows super.onCreate. The cast requires the concrete
        // activity to be a SearchParkingActivity.
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a repeated callback never injects twice.
            if (!injected) {
                injected = true;
                ((SearchParkingInjector) generatedComponent()).inject((SearchParkingActivity) this);
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one manager.
            synchronized (componentLock) {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid; a holder that is already valid
            // keeps its existing extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a component manager, since onCreate then never fetched
        // the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
