/*
 * Tints a color according to elevation. The constructor reads the theme flags, the colors and the
 * display density once, and applyOverlay then uses them to turn an elevation and a color into a
 * layered color. Only a color that equals the theme surface color, with alpha ignored, is changed.
 * calculateOverlayAlpha sets how strong the overlay is, and compositeOverlay adds an optional
 * accent on top.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import color.ThemeAttrs;
import graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * This rounds to 5, the alpha given to the accent color before it is composited.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005d);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(@NonNull Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, 2130969143, false);
        this.overlayColor = ThemeAttrs.getColor(context, 2130969142, 0);
        this.accentColor = ThemeAttrs.getColor(context, 2130969141, 0);
        this.surfaceColor = ThemeAttrs.getColor(context, 2130968957, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    // Overlay strength grows logarithmically with elevation in dp and is capped at fully opaque.
    private float calculateOverlayAlpha(float elevation) {
        // Elevation is divided by density before the logarithm, and zero or negative density or
        // elevation gives no overlay. Example: density 2 and elevation 8 give log1p(4) ≈ 1.609,
        // times 4.5 plus 2 ≈ 9.24, so the alpha is about 0.092.
        if (this.density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        return Math.min(((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    private int compositeOverlay(int baseColor, int accentColor) {
        return ColorUtils.composite(ColorUtils.withAlpha(accentColor, ELEVATION_SCALE), baseColor);
    }

    public final int applyOverlay(float elevation, int color) {
        // Alpha is forced to opaque before comparing, so a translucent surface color still
        // matches. Any other color, or a disabled overlay, is returned untouched.
        if (!this.enabled || ColorUtils.withAlpha(color, 255) != this.surfaceColor) {
            return color;
        }
        float overlayAlpha = calculateOverlayAlpha(elevation);
        // The original alpha is saved here and put back on the result, so the layering works on
        // the opaque color.
        int alpha = Color.alpha(color);
        int tintedColor = ThemeAttrs.layer(ColorUtils.withAlpha(color, 255), overlayAlpha, this.overlayColor);
        // The accent is added only when some overlay was applied and the theme gives a non-zero
        // accent color.
        if (overlayAlpha > 0.0f) {
            if (this.accentColor != 0) {
                tintedColor = compositeOverlay(tintedColor, this.accentColor);
            }
        }
        return ColorUtils.withAlpha(tintedColor, alpha);
    }
}
