package app.picker;

import app.dialog3.BaseDialogFragment;

/**
 * Injection base of DateTimePickerDialog: the dialog base's attach-time injection, through the
 * date and time picker's own injector.
 */
public abstract class BaseDateTimeDialog extends BaseDialogFragment {
    @Override
    public void inject() {
        // Set before injecting, so the second onAttach overload skips injection.
        if (!this.injected) {
            this.injected = true;
            ((DateTimePickerDialogInjector) generatedComponent()).injectDateTimePickerDialog((DateTimePickerDialog) this);
        }
    }
}
