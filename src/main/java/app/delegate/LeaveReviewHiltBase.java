/*
 * A base class that injects LeaveReviewActivity through the application's Hilt activity component.
 * Its constructor registers a context-available listener, which ComponentActivity runs during
 * onCreate. That listener builds the component on demand and injects the activity once. The
 * component manager is created lazily under a lock, and injection and generatedComponent share it.
 * onCreate keeps the manager's saved-state holder only for a Hilt application, and onDestroy
 * clears it.
 */
package app.delegate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;
import app.di2.ActivityComponentImpl;
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LeaveReviewActivity (the review form): injects the activity once, through its activity component, as soon
 * as its context is available, and gives its view models the component's factory.
 */
public abstract class LeaveReviewHiltBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * This stays null when the application is not a component manager, and onDestroy then does
     * nothing.
     */
    public SavedStateHandleHolder componentContext;
    /**
     * volatile makes a manager published by one thread visible to the unlocked check in another.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LeaveReviewHiltBase() {
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a repeated dispatch never injects twice.
            if (!injected) {
                injected = true;
                ((ActivityComponentImpl) generatedComponent()).injectLeaveReviewActivity((LeaveReviewActivity) this);
            }
        });
    }

    public final ActivityComponentManager obtainComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, makes sure only one of two racing threads builds it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created from the component, and others go to the wrapped inherited
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager builds the component on its first request and returns that same component
        // afterwards.
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = obtainComponentManager().getSavedStateHandleHolder();
            componentContext = holder;
            // When the holder reports itself invalid, it receives the activity's default view
            // model creation extras.
            if (holder.isInvalid()) {
                componentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = componentContext;
        if (holder != null) {
            // The holder is cleared after super.onDestroy has run, if onCreate set it.
            holder.clear();
        }
    }
}
