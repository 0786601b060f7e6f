/*
 * Declares a single method that receives an OnDemandActivity for injection.
 */
package app.activity;

import com.soldevex.ondemand.OnDemandActivity;

public interface OnDemandActivityInjector {
    void injectActivity(OnDemandActivity onDemandActivity);
}
