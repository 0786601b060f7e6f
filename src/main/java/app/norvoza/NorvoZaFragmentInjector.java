/*
 * Hook the generated component implements to inject DailyDateTimePickerFragment.
 */
package app.norvoza;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment;

public interface NorvoZaFragmentInjector {
    void inject(DailyDateTimePickerFragment dailyDateTimePickerFragment);
}
