package app.activityresult;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.AbstractCheckoutViewModel;
import app.hilt.components.ComponentHolder;
import app.hilt.components.ComponentManager;
import app.hilt.generated.GeneratedComponentHolder;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class InjectablePreBookActivity<VM extends AbstractCheckoutViewModel, VB extends ViewDataBinding>
		extends BaseCheckoutActivity2<VM, VB>
		implements GeneratedComponentHolder {

	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public ComponentHolder lifecycleHolder;
	public boolean injected = false;

	public InjectablePreBookActivity() {
		// Registered in the constructor so members are injected as soon as the context becomes
		// available.
		addOnContextAvailableListener(new PreBookContextListener(this));
	}

	@Override
	public final Object getComponent() {
		return getComponentManager().getComponent();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The holder is set up only when the application holds a generated component; otherwise
		// lifecycleHolder stays null.
		if (getApplication() instanceof GeneratedComponentHolder) {
			this.lifecycleHolder = getComponentManager().getHolder();

			if (lifecycleHolder.needsExtras()) {
				lifecycleHolder.extras = getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dropping the extras on destroy keeps the holder from retaining this activity's creation
		// extras.
		if (lifecycleHolder != null) {
			lifecycleHolder.extras = null;
		}
	}

	// Created lazily with double-checked locking.
	public final ComponentManager getComponentManager() {
		// volatile makes the unlocked first read see a fully constructed manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed in and wrapped, not replaced.
		return ViewModelFactories.createForActivity(
				this,
				super.getDefaultViewModelProviderFactory());
	}
}
