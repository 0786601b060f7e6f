/*
 * Contract that lets HiltBottomSheetFragment fill DriveUpSearchLocationFragment's injected members
 * from its component.
 */
package app.searchparking.ui2;

public interface BottomSheetFragmentInjector {

    void injectFragment(DriveUpSearchLocationFragment fragment);
}
