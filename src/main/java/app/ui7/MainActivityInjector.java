/*
 * Injection hook for MainActivity, listed among AppComponentBase's activity injectors.
 */
package app.ui7;

import com.soldevex.common.ui.activity.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
