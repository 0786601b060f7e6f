package app.viewstate;

import app.dialog5.AlertDialogV2;

/**
 * The Java face of the dialog-state helpers of StateUpdatesKt.kt, under the names that the Java
 * bindings and callbacks call them by: each hands the builder to the screen's dialog stream.
 */
public final class StateUpdates {
    private StateUpdates() {
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void setBuilderState(ScreenState screenState, AlertDialogV2.Builder builder) {
            StateUpdatesKtKt.setBuilderState(screenState, builder);
        }
    }

    public static final class BuilderSender {
        private BuilderSender() {
        }

        public static void setBuilderState(ScreenState screenState, AlertDialogV2.Builder builder) {
            StateUpdatesKtKt.setBuilderState(screenState, builder);
        }
    }
}
