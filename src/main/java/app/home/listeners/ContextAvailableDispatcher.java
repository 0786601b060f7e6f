/*
 * Runs one-time member injection for several activities when their context becomes available. Each
 * activity registers an instance with its own index, as InjectedActivity does with 0.
 * onContextAvailable picks the branch for that index, casts the stored activity to its base class
 * and checks that class's injected flag, so injection happens at most once even if the listener
 * fires again. The activity's generated component is then cast to the matching injector interface
 * and called with the activity.
 */
package app.home.listeners;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activityresult.InjectedComponentActivity;
import app.activityresult.SmsReminderTimeInjector;
import dagger.hilt.android.components.ActivityComponent;
import app.ui.activity.BaseInjectAppCompatActivity;
import app.ui7.InjectableComponentActivity;
import app.ui7.MainActivityInjector;

import com.soldevex.common.ui.activity.MainActivity;
import com.soldevex.feature.checkout.ui.activity.SmsReminderTimeSelectorActivity;
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity;
import com.soldevex.feature.splash.SplashScreenActivity;
import com.soldevex.home.ui.view.HomeActivity;

import splash.SplashActivityBase;
import splash.SplashActivityInjector;

public final class ContextAvailableDispatcher implements OnContextAvailableListener {
    // 0: HomeActivity, 1: SmsReminderTimeSelectorActivity, 2: SearchAirportsActivity,
    // 3: SplashScreenActivity, any other value: MainActivity.
    public final int target;
    /**
     * The activity is stored as a ComponentActivity. Each branch must cast it to the base class
     * for its index, so a mismatched index and activity throw ClassCastException on the first
     * callback.
     */
    public final androidx.activity.ComponentActivity activity;

    public ContextAvailableDispatcher(androidx.activity.ComponentActivity componentActivity, int targetIndex) {
        this.target = targetIndex;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (target) {
            case 0: {
                InjectedActivity activity = (InjectedActivity) this.activity;
                if (activity.injected) {
                    return;
                }
                // The flag is set before the component is fetched. An exception thrown during
                // injection therefore still leaves the activity marked as injected, and injection
                // is not retried.
                activity.injected = true;
                ((HomeReadyListener) activity.generatedComponent()).onHomeReady((HomeActivity) activity);
                return;
            }
            case 1: {
                // Each branch checks a different class's injected field. These are separate flags,
                // so the activity must extend the class its index expects.
                InjectedComponentActivity activity = (InjectedComponentActivity) this.activity;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                SmsReminderTimeInjector injector = (SmsReminderTimeInjector)
                        activity.generatedComponent();
                injector.inject((SmsReminderTimeSelectorActivity) activity);
                return;
            }
            case 2: {
                BaseInjectAppCompatActivity activity =
                        (BaseInjectAppCompatActivity) this.activity;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                ActivityComponent component = (ActivityComponent) activity.generatedComponent();
                SearchAirportsActivity searchAirportsActivity = (SearchAirportsActivity) activity;
                component.getClass();
                return;
            }
            case 3: {
                SplashActivityBase activity = (SplashActivityBase) this.activity;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                SplashActivityInjector injector = (SplashActivityInjector)
                        activity.generatedComponent();
                injector.injectSplashScreenActivity((SplashScreenActivity) activity);
                return;
            }
            // Any index outside 0 to 3 lands here, and the activity is treated as a MainActivity.
            default: {
                InjectableComponentActivity activity = (InjectableComponentActivity) this.activity;
                if (activity.injected) {
                    return;
                }
                activity.injected = true;
                MainActivityInjector injector = (MainActivityInjector)
                        activity.generatedComponent();
                injector.injectMainActivity((MainActivity) activity);
                return;
            }
        }
    }
}
