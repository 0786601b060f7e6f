package app.di2;

import app.MainApplication;
import com.soldevex.SoldeVexApplication;

public abstract class InjectingApplication extends MainApplication implements vk.b_2 {
    public boolean injected = false;
    /**
     * componentManager.o() must return an ApplicationInjector, or the cast in onCreate throws
     * ClassCastException.
     */
    public final sk.d_2 componentManager =
            new sk.d_2(
                    new Object() {});

    @Override
    public final Object o() {
        return componentManager.o();
    }

    @Override
    public final void onCreate() {
        // Inject the application once before the rest of its startup runs
        if (!injected) {
            // The flag is set before injecting, so a repeated onCreate never injects twice, even
            // after a throw.
            injected = true;
            ((ApplicationInjector) (componentManager.o()))
                    .injectApplication(((SoldeVexApplication) (this)));
        }
        super.onCreate();
    }
}
