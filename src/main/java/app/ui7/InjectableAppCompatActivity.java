package app.ui7;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.activityresult.PoaHelpContextListener;

public abstract class InjectableAppCompatActivity extends AppCompatActivity
        implements vk.b_2 {

    public sk.f_2 savedStateHolder;

    public volatile sk.a_2 generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableAppCompatActivity() {
        addOnContextAvailableListener(new PoaHelpContextListener(this, 1));
    }

    /**
     * Double-checked locking. The volatile read lets the fast path skip the lock, and the second
     * check keeps two threads from creating two managers.
     */
    public final sk.a_2 getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new sk.a_2(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application does not implement vk.b_2, savedStateHolder stays null and onDestroy
        // clears nothing.
        if (getApplication() instanceof vk.b_2) {
            savedStateHolder = getComponentManager().b();

            // The creation extras are stored only when a() returns true.
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Drops the stored extras so they are not held past destruction.
            savedStateHolder.a = null;
        }
    }
}
