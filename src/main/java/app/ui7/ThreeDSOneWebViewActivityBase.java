package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseActivity;

public abstract class ThreeDSOneWebViewActivityBase extends BaseActivity implements vk.b_2 {
    public sk.f_2 viewModelHolder;

    public volatile sk.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ThreeDSOneWebViewActivityBase() {
        // Kind 0 selects the ThreeDSOne branch in ContextAvailableCallback.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * manager.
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
        // The holder is set only for a vk.b_2 application, and stays null otherwise.
        if (this.getApplication() instanceof vk.b_2) {
            this.viewModelHolder = this.getComponentManager().b();
            if (this.viewModelHolder.a()) {
                this.viewModelHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having skipped the holder.
        if (this.viewModelHolder != null) {
            this.viewModelHolder.a = null;
        }
    }
}
