package app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activityresult.ActivityInjectionListener;

import androidx.appcompat.app.AppCompatActivity;

import sk.f_2;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements vk.b_2 {

    /**
     * The field is volatile so the unsynchronized first read in componentManager() sees a fully
     * built manager, not a partly constructed one.
     */
    public volatile sk.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public f_2 savedStateHolder;

    public GeneratedComponentActivity() {
        // Registered in the constructor so injection runs as soon as a context is available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 2));
    }

    // Lazily creates the component manager using double-checked locking.
    public final sk.a_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new sk.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return componentManager().o();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is set up only when the application provides a component.
        // Otherwise it stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof vk.b_2) {
            f_2 holder = componentManager().b();
            this.savedStateHolder = holder;
            if (holder.a()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        f_2 holder = this.savedStateHolder;
        if (holder != null) {
            // Dropping the creation extras on destroy releases what the holder kept from this
            // activity.
            holder.a = null;
        }
    }
}
