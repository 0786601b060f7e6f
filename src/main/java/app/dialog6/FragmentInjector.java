/*
 * Hook that the generated component is cast to when it populates a ViewBoundDialogFragment.
 */
package app.dialog6;

public interface FragmentInjector {
    void inject2(ViewBoundDialogFragment fragment);
}
