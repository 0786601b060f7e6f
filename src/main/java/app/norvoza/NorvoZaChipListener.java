/*
 * Clears a DailyDateTimePickerFragment's selected chip whenever a number picker value changes.
 */
package app.norvoza;

import android.widget.NumberPicker;

import com.google.android.material.chip.Chip;
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment;

public final class NorvoZaChipListener implements NumberPicker.OnValueChangeListener {
    public final DailyDateTimePickerFragment fragment;

    public NorvoZaChipListener(DailyDateTimePickerFragment dailyDateTimePickerFragment) {
        this.fragment = dailyDateTimePickerFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DailyDateTimePickerFragment dailyDateTimePickerFragment = this.fragment;
        Chip chip = dailyDateTimePickerFragment.chip;
        // Unchecks the chip if one is set, then drops the reference, so the checked state and the
        // field agree; with no chip, only the field is reset.
        if (chip != null) {
            chip.setChecked(false);
        }
        dailyDateTimePickerFragment.chip = null;
    }
}
