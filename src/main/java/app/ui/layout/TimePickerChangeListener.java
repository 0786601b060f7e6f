/*
 * Listens to hour and minute changes on a TimePicker and recomputes the selected time from the
 * stored TimePicker via DateTimePickerUtilsKt.updateTimeFromPicker, with the view model and
 * callback given at construction.
 */
package app.ui.layout;

import android.widget.TimePicker;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel;

import kotlin.jvm.functions.Function1;

public final class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {

    public final DailyDateTimePickerViewModel fragment;
    public final Function1 callback;
    public final TimePicker timePicker;

    public TimePickerChangeListener(
            TimePicker timePicker,
            DailyDateTimePickerViewModel dailyDateTimePickerViewModel,
            Function1 callback) {
        this.fragment = dailyDateTimePickerViewModel;
        this.timePicker = timePicker;
        this.callback = callback;
    }

    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        DailyDateTimePickerViewModel fragment = this.fragment;
        // hourOfDay and minute are ignored in favour of reading the stored picker, which
        // AmPmChangeListener does as well.
        DateTimePickerUtilsKt.updateTimeFromPicker(this.timePicker, fragment, this.callback);
    }
}
