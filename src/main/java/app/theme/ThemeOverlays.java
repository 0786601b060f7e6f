/*
 * Wraps a context in the theme overlay named by a view's attributes or default style. It then
 * applies the view's own theme on top, so that theme wins over the overlay. The context comes back
 * unchanged when no overlay is set, or when it is already an appcompat ContextThemeWrapper using
 * that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
    /**
     * Index 0 is android:theme; index 1 is read only as the fallback when index 0 is unset.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130970152};
    public static final int[] THEME_OVERLAY_ATTRS = {2130969596};

    @NonNull
    public static Context applyThemeOverlay(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay was found in the attributes or the default style.
        int resourceId = overlayArray.getResourceId(0, 0);
        // Recycled before the second obtainStyledAttributes call, since TypedArrays are pooled.
        overlayArray.recycle();
        boolean isThemeWrapper = context instanceof ContextThemeWrapper;
        boolean hasSameTheme = isThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId != 0 && !hasSameTheme) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, resourceId);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int themeId = obtainStyledAttributes.getResourceId(0, 0);
            int fallbackThemeId = obtainStyledAttributes.getResourceId(1, 0);
            obtainStyledAttributes.recycle();
            if (themeId == 0) {
                themeId = fallbackThemeId;
            }
            if (themeId != 0) {
                // force = true lets the view's theme values replace the ones the overlay set.
                themeWrapper.getTheme().applyStyle(themeId, true);
            }
            return themeWrapper;
        }
        return context;
    }
}
