package app.di2;

import app.MainApplication;
import com.soldevex.SoldeVexApplication;

public abstract class InjectingApplication extends MainApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * componentManager.generatedComponent() must return an ApplicationInjector, or the cast in onCreate throws
     * ClassCastException.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Built on the first generatedComponent() call, once per application.
                            return new app.di2.AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectingApplication.this));
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject the application once before the rest of its startup runs
        if (!injected) {
            // The flag is set before injecting, so a repeated onCreate never injects twice, even
            // after a throw.
            injected = true;
            ((ApplicationInjector) (componentManager.generatedComponent()))
                    .injectApplication(((SoldeVexApplication) (this)));
        }
        super.onCreate();
    }
}
