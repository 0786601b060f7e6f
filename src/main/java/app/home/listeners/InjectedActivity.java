/*
 * Base FragmentActivity that owns a lazily built Hilt ActivityComponentManager and hooks injection
 * into the context-available callback. The constructor registers ContextAvailableDispatcher with
 * index 0, which later pulls the component through generatedComponent() and injects once. onCreate
 * links the component's SavedStateHandleHolder to the view-model creation extras, and onDestroy
 * clears that holder again.
 */
package app.home.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked lock in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder contextHolder;
  /**
   * ContextAvailableDispatcher reads and sets this flag to stop a second injection for this
   * activity.
   */
  public boolean injected = false;

  public InjectedActivity() {
    addOnContextAvailableListener(new ContextAvailableDispatcher(this, 0));
  }

  // Lazily creates the component manager for this activity.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the default factory, so view models created here can receive
    // injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is skipped when the application does not implement GeneratedComponentManager. contextHolder then stays
    // null, which onDestroy allows for.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      contextHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Releases the holder's reference to the creation extras.
   */
  @Override
  public void onDestroy() {
     super.onDestroy();
     if (contextHolder != null) {
       contextHolder.clear();
     }
  }
}
