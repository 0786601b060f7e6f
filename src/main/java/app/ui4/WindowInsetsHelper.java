package app.ui4;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Thin wrappers around window inset calls.
 */
public final class WindowInsetsHelper {

	public static void enableEdgeToEdge(final Window window) {
		// With false, the window no longer insets its content for the system bars.
		window.setDecorFitsSystemWindows(false);
	}

	// 8 is the light status bars appearance flag.
	public static void setLightStatusBars(final WindowInsetsController controller) {
		// The mask equals the value, so only this flag is set and other appearance flags keep
		// their state.
		controller.setSystemBarsAppearance(8, 8);
	}
}
