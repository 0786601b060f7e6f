/*
 * When a number picker value changes, unchecks the NorvoZaDialog's selectedChip and clears that
 * field; the old and new values are ignored.
 */
package app.norvoza;

import android.widget.NumberPicker;

import com.google.android.material.chip.Chip;
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog;

public final class NorvoZaValueListener implements NumberPicker.OnValueChangeListener {
    public final NorvoZaDialog fragment;

    public NorvoZaValueListener(NorvoZaDialog norvoZaDialog) {
        this.fragment = norvoZaDialog;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        NorvoZaDialog norvoZaDialog = this.fragment;
        Chip chip = norvoZaDialog.selectedChip;
        // With no chip selected, only the already-null field is reset.
        if (chip != null) {
            chip.setChecked(false);
        }
        norvoZaDialog.selectedChip = null;
    }
}
