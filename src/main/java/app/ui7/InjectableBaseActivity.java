package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activityresult.MultiContextListener;
import app.dialog2.BaseActivity;

public abstract class InjectableBaseActivity extends BaseActivity implements vk.b_2 {


    public sk.f_2 viewModelHolder;


    public volatile sk.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableBaseActivity() {
        // Registered before any lifecycle callback, so it fires when the context becomes
        // available.
        addOnContextAvailableListener(new MultiContextListener(this,3));
    }

    /**
     * Double-checked locking on componentLock. The field must stay volatile, or another thread may
     * see a partly built manager.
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
        // Without a vk.b_2 application, viewModelHolder stays null and the null check in onDestroy
        // matters.
        if (getApplication() instanceof vk.b_2) {
            viewModelHolder = getComponentManager().b();
            if (viewModelHolder.a()) {
                viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers applications that never set the holder in onCreate.
        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
