package splash;

import com.soldevex.feature.splash.SplashScreenActivity;

/**
 * Implemented by the activity component; SplashActivityBase casts its component to it.
 */
public interface SplashActivityInjector {
    void injectSplashScreenActivity(SplashScreenActivity activity);
}
