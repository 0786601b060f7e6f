package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;

public abstract class StreetViewActivityBase extends BaseActivity implements vk.b_2 {

    public sk.f_2 viewModelHolder;

    public volatile sk.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public StreetViewActivityBase() {
        // Registered in the constructor so the callback injects as soon as the context is
        // available.
        addOnContextAvailableListener(new StreetViewActivityInjectionCallback(this));
    }

    /**
     * One manager per activity. The volatile field and the second null check inside the lock
     * prevent two instances under concurrent calls.
     */
    public final sk.a_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new sk.a_2(this);
                }
            }
        }

        return this.componentManager;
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
        // For an application that is not vk.b_2, viewModelHolder stays null, and onDestroy's null
        // check covers that.
        if (this.getApplication() instanceof vk.b_2) {
            this.viewModelHolder = this.getComponentManager().b();
            if (this.viewModelHolder.a()) {
                this.viewModelHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.viewModelHolder != null) {
            this.viewModelHolder.a = null;
        }
    }
}
