/*
 * Declares a single method that receives an SmsReminderTimeSelectorActivity for injection.
 */
package app.activityresult;

import com.soldevex.feature.checkout.ui.activity.SmsReminderTimeSelectorActivity;

public interface SmsReminderTimeInjector {
    void inject(SmsReminderTimeSelectorActivity activity);
}
