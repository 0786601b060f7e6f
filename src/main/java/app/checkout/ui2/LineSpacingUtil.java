/*
 * Makes the given StaticLayout builder take line spacing from fallback fonts.
 */
package app.checkout.ui2;

import android.text.StaticLayout;

public final class LineSpacingUtil {
    public static void applyFallbackLineSpacing(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
