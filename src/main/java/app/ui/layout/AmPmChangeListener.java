/*
 * Listens to a NumberPicker and, on any change, recomputes the selected time from the stored
 * TimePicker through DateTimePickerUtilsKt.updateTimeFromPicker, passing the view model and
 * callback given at construction.
 */
package app.ui.layout;

import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel;

import kotlin.jvm.functions.Function1;

public final class AmPmChangeListener implements NumberPicker.OnValueChangeListener {

    public final DailyDateTimePickerViewModel fragment;
    public final Function1 callback;
    public final TimePicker timePicker;

    public AmPmChangeListener(
            TimePicker timePicker,
            DailyDateTimePickerViewModel dailyDateTimePickerViewModel,
            Function1 callback) {
        this.fragment = dailyDateTimePickerViewModel;
        this.timePicker = timePicker;
        this.callback = callback;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        DailyDateTimePickerViewModel fragment = this.fragment;
        // The picker and its old and new values are ignored. The time is read from the stored
        // TimePicker, just as TimePickerChangeListener does.
        DateTimePickerUtilsKt.updateTimeFromPicker(this.timePicker, fragment, this.callback);
    }
}
