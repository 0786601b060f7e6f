package app.home.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends androidx.fragment.app.FragmentActivity implements vk.b_2 {

  /**
   * The field is volatile so the unlocked null check sees a fully built manager. Without it, a
   * thread could skip the lock and read a partly built object.
   */
  public volatile sk.a_2 componentManager;
  public final Object componentLock = new Object();
  public sk.f_2 contextHolder;
  public boolean injected = false;

  public InjectedActivity() {
    // Registering in the constructor makes the listener exist before onCreate dispatches context
    // availability. Target 0 selects the HomeActivity path.
    addOnContextAvailableListener(new ContextAvailableDispatcher(this, 0));
  }

  // Lazily creates the component manager for this activity.
  public final sk.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new sk.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return rk.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object o() {
    return componentManager().o();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is skipped when the application does not implement vk.b_2. contextHolder then stays
    // null, which onDestroy allows for.
    if (getApplication() instanceof vk.b_2) {
      sk.f_2 holder = componentManager().b();
      contextHolder = holder;
      if (holder.a()) {
        holder.a = getDefaultViewModelCreationExtras();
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
       contextHolder.a = null;
     }
  }
}
