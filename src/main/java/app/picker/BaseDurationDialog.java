package app.picker;

import app.dialog3.BaseDialogFragment;

/**
 * Injection base of DurationPickerDialog: the dialog base's attach-time injection, through the
 * duration picker's own injector.
 */
public abstract class BaseDurationDialog extends BaseDialogFragment {
    @Override
    public void inject() {
        // Set before injecting, so the second onAttach overload skips injection.
        if (!this.injected) {
            this.injected = true;
            ((DurationPickerDialogInjector) generatedComponent()).injectDurationPickerDialog((DurationPickerDialog) this);
        }
    }
}
