/*
 * Placement callback for a row with an optional top item, a main label, an optional sub-label and
 * an optional prefix and suffix. In both branches the prefix and suffix are vertically centred at
 * the start and end edges, and every other item starts right after the prefix. When first is
 * present, it moves between an expanded and a collapsed top by config.fraction, and label and
 * sub-label sit at horizontalPadding plus verticalPadding. Without it, label and sub-label are
 * either centred or placed at config.padding's top scaled by density.
 */
package app.ui.components;

import alignment.FloatMath;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.Density;

public final class PlaceLabelRowLambda implements Function1 {
    /**
     * Optional; whether it is null selects between the two placement branches in invoke.
     */
    public final Placeable first;
    public final int totalWidth;
    public final int endWidth;
    public final int layoutWidth;
    public final int layoutHeight;
    public final Placeable label;
    public final Placeable subLabel;
    public final Placeable prefix;
    public final Placeable suffix;
    public final LabelPlacement config;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final MeasureScope densityScope;

    public PlaceLabelRowLambda(Placeable first, int totalWidth, int endWidth, int layoutWidth,
            int layoutHeight, Placeable label, Placeable subLabel, Placeable prefix, Placeable suffix, LabelPlacement config, int horizontalPadding,
            int verticalPadding, MeasureScope densityScope) {
        this.first = first;
        this.totalWidth = totalWidth;
        this.endWidth = endWidth;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.label = label;
        this.subLabel = subLabel;
        this.prefix = prefix;
        this.suffix = suffix;
        this.config = config;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.densityScope = densityScope;
    }

    @Override
    public final Object invoke(Object scope) {
        final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        final Placeable label = this.label;
        final Placeable first = this.first;
        final int layoutWidth = this.layoutWidth;
        final int layoutHeight = this.layoutHeight;
        final Placeable subLabel = this.subLabel;
        final Placeable prefix = this.prefix;
        final Placeable suffix = this.suffix;
        final LabelPlacement config = this.config;
        final Density density = this.densityScope;

        if (first != null) {
            // The collapsed top is totalWidth minus endWidth, floored at 0: values of 10 and 16
            // give -6, which becomes 0.
            int collapsedTop = this.totalWidth - this.endWidth;
            if (collapsedTop < 0) {
                collapsedTop = 0;
            }
            final boolean centered = config.centered;
            // Label and sub-label share this top, so in this branch they are drawn at the same y.
            final int contentTop = this.horizontalPadding + this.verticalPadding;
            final float densityValue = density.getDensity();
            final float contentPadding = TextFieldLayout.contentPadding;
            if (prefix != null) {
                // Centred on half the free height through alignOffset; placeRelative mirrors x in
                // right-to-left layouts.
                placementScope.placeRelative(prefix, 0, FloatMath.alignOffset(1, 0.0F, (layoutHeight - prefix.getHeight()) / 2.0F), 0.0F);
            }

            if (suffix != null) {
                // The suffix is flush with the end edge: a layout of 300 and a suffix of 24 give x
                // 276.
                placementScope.placeRelative(suffix, layoutWidth - suffix.getWidth(), FloatMath.alignOffset(1, 0.0F, (layoutHeight - suffix.getHeight()) / 2.0F), 0.0F);
            }

            int expandedTop;
            if (centered) {
                // Centred by first's own height; otherwise a fixed top padding in pixels, so a
                // value of 8 at density 2 gives 16.
                expandedTop = FloatMath.alignOffset(1, 0.0F, (layoutHeight - first.getHeight()) / 2.0F);
            } else {
                expandedTop = MathKt.roundToInt(LabelDefaults.topPadding * densityValue);
            }

            // Moves from the expanded position towards the collapsed one by the current fraction.
            final int firstTop = expandedTop - MathKt.roundToInt((expandedTop - collapsedTop) * config.fraction);
            final float topPadding = LabelDefaults.topPadding;
            // With an expanded top of 20, a collapsed top of 4 and fraction 0.5, firstTop is 20 -
            // 8 = 12. Fraction 0 keeps 20 and fraction 1 gives 4. Every item after the prefix
            // starts at the prefix's width, or at 0 when there is no prefix.
            placementScope.placeRelative(first, prefix != null ? prefix.getWidth() : 0, firstTop, 0.0F);
            placementScope.placeRelative(label, prefix != null ? prefix.getWidth() : 0, contentTop, 0.0F);
            if (subLabel != null) {
                placementScope.placeRelative(subLabel, prefix != null ? prefix.getWidth() : 0, contentTop, 0.0F);
            }
        } else {
            final boolean centered = config.centered;
            final float densityValue = density.getDensity();
            final float contentPadding = TextFieldLayout.contentPadding;
            // Scaled by density and rounded, so a top of 12.5 at density 2 gives 25.
            final int paddingTop = MathKt.roundToInt(config.padding.top * densityValue);
            if (prefix != null) {
                placementScope.placeRelative(prefix, 0, FloatMath.alignOffset(1, 0.0F, (layoutHeight - prefix.getHeight()) / 2.0F), 0.0F);
            }

            if (suffix != null) {
                placementScope.placeRelative(suffix, layoutWidth - suffix.getWidth(), FloatMath.alignOffset(1, 0.0F, (layoutHeight - suffix.getHeight()) / 2.0F), 0.0F);
            }

            // Label and sub-label are centred by their own heights, so items of different heights
            // get different tops.
            final int labelTop = centered ? FloatMath.alignOffset(1, 0.0F, (layoutHeight - label.getHeight()) / 2.0F) : paddingTop;
            final float topPadding = LabelDefaults.topPadding;
            placementScope.placeRelative(label, prefix != null ? prefix.getWidth() : 0, labelTop, 0.0F);
            if (subLabel != null) {
                final int subLabelTop = centered ? FloatMath.alignOffset(1, 0.0F, (layoutHeight - subLabel.getHeight()) / 2.0F) : paddingTop;
                placementScope.placeRelative(subLabel, prefix != null ? prefix.getWidth() : 0, subLabelTop, 0.0F);
            }
        }

        return Unit.INSTANCE;
    }
}
