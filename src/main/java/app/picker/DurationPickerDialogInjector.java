package app.picker;

/**
 * Injector of the duration picker dialog; the fragment component implements it and
 * BaseDurationDialog calls it once, on attach.
 */
public interface DurationPickerDialogInjector {
    void injectDurationPickerDialog(DurationPickerDialog durationPickerDialog);
}
