/*
 * Hook that the generated component is cast to when it populates a ManualBarcodeEntryFragment.
 */
package app.dialog6;

public interface ActivityInjector {
    void inject(ManualBarcodeEntryFragment fragment);
}
