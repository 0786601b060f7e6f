package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.home.listeners.ContextAvailableDispatcher;
import app.dialog2.BaseActivity;

public abstract class InjectableComponentActivity
        extends BaseActivity
        implements vk.b_2 {

    public sk.f_2 viewModelHolder;

    public volatile sk.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableComponentActivity() {
        // Registered in the constructor so the dispatcher fires when the context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableDispatcher(this, 4));
    }

    /**
     * Lazily creates one manager per activity. The second null check inside the lock stops a
     * duplicate when two threads race.
     */
    public final sk.a_2 getComponentManager() {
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
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set only for a vk.b_2 application. Otherwise it stays null.
        if (getApplication() instanceof vk.b_2) {
            viewModelHolder = getComponentManager().b();

            if (viewModelHolder.a()) {
                viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
