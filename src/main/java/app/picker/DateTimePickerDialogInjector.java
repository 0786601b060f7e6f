package app.picker;

/**
 * Injector of the date and time picker dialog; the fragment component implements it and
 * BaseDateTimeDialog calls it once, on attach.
 */
public interface DateTimePickerDialogInjector {
    void injectDateTimePickerDialog(DateTimePickerDialog dateTimePickerDialog);
}
