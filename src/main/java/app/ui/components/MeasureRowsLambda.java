/*
 * Placement step of a wrapping row layout. For each pre-measured row it adds the spacing to every
 * item's width, and Arrangement.arrange turns those sizes into x positions within mainAxisSize.
 * Each item is then placed at that x and at the row's y taken from offsets. rows and offsets are
 * parallel lists, so offsets needs an entry for every row.
 */
package app.ui.components;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layouts.Arrangement;

public final class MeasureRowsLambda implements Function1 {
    /**
     * Y coordinate of each row, indexed like rows.
     */
    public final ArrayList offsets;
    public final ArrayList rows;
    public final MeasureScope measurePolicy;
    public final float spacing;
    public final int mainAxisSize;

    public MeasureRowsLambda(ArrayList rows, MeasureScope measurePolicy, float spacing, int mainAxisSize, ArrayList offsets) {
        this.rows = rows;
        this.measurePolicy = measurePolicy;
        this.spacing = spacing;
        this.mainAxisSize = mainAxisSize;
        this.offsets = offsets;
    }

    @Override
    public final Object invoke(Object scope) {
        final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        final ArrayList rows = this.rows;
        final int rowCount = rows.size();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            final List row = (List) rows.get(rowIndex);
            final int size = row.size();
            final int[] sizes = new int[size];
            for (int index = 0; index < size; index++) {
                final int itemWidth = ((Placeable) row.get(index)).getWidth();
                // Every item except the last one is followed by the spacing.
                final int gap = (index < kotlin.collections.CollectionsKt.getLastIndex(row)) ? this.measurePolicy.x0(this.spacing) : 0;
                sizes[index] = itemWidth + gap;
            }
            final Arrangement.ArrangementCompanion arrangement = Arrangement.defaultArrangement;
            final int[] positions = new int[size];
            // positions is filled in place; an empty row gives empty arrays and places nothing.
            Arrangement.arrange(this.mainAxisSize, sizes, positions, false);
            final int placeableCount = row.size();
            for (int index = 0; index < placeableCount; index++) {
                placementScope.place((Placeable) row.get(index), positions[index], ((Number) this.offsets.get(rowIndex)).intValue(), 0.0F);
            }
        }
        return Unit.INSTANCE;
    }
}
