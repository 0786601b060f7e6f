/*
 * Supplies the checkout activity with a Hilt activity component that is built lazily and then kept
 * for reuse. generatedComponent and the default view-model factory both reach Hilt through
 * getComponentManager. onCreate takes the saved-state holder only when the application is itself a
 * component manager, and onDestroy releases that holder.
 */
package app.checkout;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import app.activityresult.MultiContextListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base of CheckoutActivity (the Compose checkout host): its members are injected through
 * CheckoutInjector once a context is available.
 */
public abstract class CheckoutInjectableActivity
		extends ComponentActivity
		implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public SavedStateHandleHolder lifecycleHolder;
	public boolean injected = false;

	public CheckoutInjectableActivity() {
		// Registered in the constructor so the listener is already in place when the context
		// becomes available during the super.onCreate call.
		addOnContextAvailableListener(new MultiContextListener(this, 2));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the application is not a component manager, lifecycleHolder stays null, which is
		// why onDestroy checks it before clearing.
		if (getApplication() instanceof GeneratedComponentManager) {
			this.lifecycleHolder = getComponentManager().getSavedStateHandleHolder();

			// An invalid holder is given the default creation extras so saved-state handles can be
			// built for this activity.
			if (lifecycleHolder.isInvalid()) {
				lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (lifecycleHolder != null) {
			lifecycleHolder.clear();
		}
	}

	// Created lazily with double-checked locking.
	public final ActivityComponentManager getComponentManager() {
		// The field is volatile so this unlocked first check sees a fully built manager. The
		// second check inside the lock stops two threads from each creating one.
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
		// Wraps the platform's default factory, which Hilt falls back to for view models it does
		// not provide.
		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
}
