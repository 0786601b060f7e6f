package app.ui7;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.auth.mfa.InjectionListener;
import app.dialog2.BaseActivity;
import com.soldevex.common.ui.activity.WebViewActivity;

public abstract class WebViewActivityBase extends BaseActivity implements vk.b_2 {
    public sk.f_2 viewModelHolder;

    public volatile sk.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public WebViewActivityBase() {
        // Registered in the constructor so injection runs when the context becomes available.
        addOnContextAvailableListener(new InjectionListener(this, 2));
    }

    /**
     * One manager per activity. The second null check inside the lock stops a race from building
     * two.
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

    /**
     * Not final. Subclasses replace it with their own injector and flag, so this injector runs
     * only when it is not overridden.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before the call, so injection is never repeated, even if it throws.
            this.injected = true;
            ((WebViewActivityInjector)this.o()).injectWebViewActivity((WebViewActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is filled only for a vk.b_2 application. Otherwise it stays null, which
        // onDestroy checks.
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
