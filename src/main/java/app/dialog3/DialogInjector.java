/*
 * Hook that HiltDialogFragment calls on its generated component to inject.
 */
package app.dialog3;

public interface DialogInjector {
    void inject3(BaseDialogFragment baseDialogFragment);
}
