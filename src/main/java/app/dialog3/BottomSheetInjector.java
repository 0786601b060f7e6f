/*
 * Hook that HiltBottomSheetFragment calls on its generated component to inject.
 */
package app.dialog3;

public interface BottomSheetInjector {
    void injectBottomSheetFragment(BaseBottomSheetDialogFragment baseBottomSheetFragment);
}
