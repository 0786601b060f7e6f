/*
 * Abstract checkout activity base that sets up Hilt injection for the Poa checkout. The
 * constructor registers PoaHelpContextListener with kind 0, which injects once through the
 * component from a lazily built ActivityComponentManager. onCreate fetches that manager's
 * saved-state handle holder and supplies creation extras when it is invalid, and onDestroy, which
 * is final here, clears it. View models come from Hilt's activity factory wrapping the default.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.AbstractCheckoutViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectablePoaActivity<VM extends AbstractCheckoutViewModel, VB extends ViewDataBinding>
		extends BaseCheckoutActivity2<VM, VB>
		implements GeneratedComponentManager<Object> {

	/**
	 * volatile makes the published manager visible, fully constructed, to other threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public SavedStateHandleHolder lifecycleHolder;
	/**
	 * PoaHelpContextListener checks and sets this flag, so the inject call runs once per instance.
	 */
	public boolean injected = false;

	/**
	 * Kind 0 selects the PoaCheckoutActivity injection path in the listener.
	 */
	public InjectablePoaActivity() {
		addOnContextAvailableListener(new PoaHelpContextListener(this, 0));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A holder is fetched only when the application is a component manager; otherwise
		// lifecycleHolder stays null.
		if (getApplication() instanceof GeneratedComponentManager) {
			this.lifecycleHolder = getComponentManager().getSavedStateHandleHolder();

			// Extras are filled in only when the holder reports itself invalid.
			if (lifecycleHolder.isInvalid()) {
				lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Guards the case where onCreate never set a holder.
		if (lifecycleHolder != null) {
			lifecycleHolder.clear();
		}
	}

	// Created lazily with double-checked locking.
	public final ActivityComponentManager getComponentManager() {
		// Re-checking inside the lock stops two threads from each building a manager.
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
		// Hands the superclass factory to Hilt's activity factory, which this activity then uses
		// for view models.
		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
}
