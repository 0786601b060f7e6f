package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedActivity extends FragmentActivity implements vk.b_2 {
    public sk.f_2 componentManager;
    public volatile sk.a_2 componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        // Registered in the constructor so injection runs when the context becomes available
        // inside super.onCreate, before the code that follows it.
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    public final sk.a_2 componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the lock ensures only one is created.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new sk.a_2(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // vk.b_2
    public final Object o() {
        return componentManager().o();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application is not a vk.b_2, which leaves componentManager null.
        if (getApplication() instanceof vk.b_2) {
            sk.f_2 b10 = componentManager().b();
            this.componentManager = b10;
            if (b10.a()) {
                // The creation extras are stored only when b10.a() is true.
                this.componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        sk.f_2 componentHolder = this.componentManager;
        if (componentHolder != null) {
            // Cleared on destroy; the null check covers an onCreate that never set
            // componentManager.
            componentHolder.a = null;
        }
    }
}
