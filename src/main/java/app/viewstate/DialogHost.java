package app.viewstate;

import app.dialog5.AlertDialogV2;

/**
 * The Java face of ScreenState.showDialog (StateUpdatesKt.kt), under the name that the Java
 * bindings call it by: the builder goes to the screen's dialog stream.
 */
public final class DialogHost {
    private DialogHost() {
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showDialog(ScreenState screenState, AlertDialogV2.Builder builder) {
            StateUpdatesKtKt.showDialog(screenState, builder);
        }
    }
}
