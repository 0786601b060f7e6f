/*
 * Runs as a placement block. For each entry in rows, it builds the children's widths, hands them
 * with totalSize and the layout direction to Arrangement.b's c method to fill a positions array,
 * and then places each child at its position and at that row's value from crossAxisSizes. rows and
 * crossAxisSizes are read with the same index, so crossAxisSizes needs at least as many entries as
 * rows.
 */
package app.compose.lambdas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.Arrangement;

// Places each row's children side by side using the captured arrangement, at the row's
// vertical position taken from crossAxisSizes.
public final class FlowRowPlacer implements Function1 {
   public final ArrayList rows;
   public final androidx.compose.ui.layout.MeasureScope measureScope;
   public final float spacing;
   public final int totalSize;
   public final ArrayList crossAxisSizes;

   public FlowRowPlacer(ArrayList rows, androidx.compose.ui.layout.MeasureScope measureScope, float spacing, int totalSize, ArrayList crossAxisSizes) {
      this.rows = rows;
      this.measureScope = measureScope;
      this.spacing = spacing;
      this.totalSize = totalSize;
      this.crossAxisSizes = crossAxisSizes;
   }

   public final Object invoke(Object placementScope) {
      androidx.compose.ui.layout.Placeable.PlacementScope layer = (androidx.compose.ui.layout.Placeable.PlacementScope)placementScope;
      ArrayList rows = this.rows;
      int i = 0;

      for(int rowsSize = rows.size(); i < rowsSize; ++i) {
         List phs = (List)rows.get(i);
         int[] sizes = new int[phs.size()];

         for(int j = 0; j < sizes.length; ++j) {
            // Every child except the last gets the spacing added to its width, as measureScope.x0
            // returns it. For example, widths 30 and 40 with spacing 8 give sizes 38 and 40.
            sizes[j] = ((androidx.compose.ui.layout.Placeable) phs.get(j)).getWidth() + (j < kotlin.collections.CollectionsKt.getLastIndex(phs) ? measureScope.x0(spacing) : 0);
         }

         Arrangement.d arrangement = Arrangement.b;
         int[] positions = new int[sizes.length];
         arrangement.c(measureScope, totalSize, sizes, measureScope.getLayoutDirection(), positions);
         int placeablesSize = ((Collection)phs).size();

         for(int j = 0; j < placeablesSize; ++j) {
            androidx.compose.ui.layout.Placeable ph = (androidx.compose.ui.layout.Placeable)phs.get(j);
            // The vertical coordinate is this row's entry in crossAxisSizes, used as is. The final
            // 0 is the z-index passed to place.
            layer.place(ph, positions[j], ((Number)crossAxisSizes.get(i)).intValue(), 0.0F);
         }
      }

      return Unit.INSTANCE;
   }
}
