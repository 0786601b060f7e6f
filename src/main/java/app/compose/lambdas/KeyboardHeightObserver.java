/*
 * Called with each new LayoutCoordinates. It stores them in visibleFrame, writes the upper 32 bits
 * of coordinates.a() to bottomPadding, then reads the host view's visible window frame and writes
 * a non-negative space to maxHeight. KeyboardHeightUpdater repeats the same space calculation from
 * the stored coordinates alone, so visibleFrame is the input both classes share.
 */
package app.compose.lambdas;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collect.O8_2;

// Stores the new coordinates and their width, then publishes the largest vertical space left
// above or below them inside the visible window frame, inset by offset.
public final class KeyboardHeightObserver implements Function1 {
   public final ProtoTypeC view;
   public final int offset;
   public final androidx.compose.runtime.MutableState visibleFrame;
   public final androidx.compose.runtime.MutableIntState bottomPadding;
   public final androidx.compose.runtime.MutableIntState maxHeight;

   public KeyboardHeightObserver(ProtoTypeC view, int offset, androidx.compose.runtime.MutableState visibleFrame, androidx.compose.runtime.MutableIntState bottomPadding, androidx.compose.runtime.MutableIntState maxHeight) {
      this.view = view;
      this.offset = offset;
      this.visibleFrame = visibleFrame;
      this.bottomPadding = bottomPadding;
      this.maxHeight = maxHeight;
   }

   public final Object invoke(Object coordinatesArg) {
      androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates)coordinatesArg;
      androidx.compose.runtime.MutableState frameState = this.visibleFrame;
      // Stored first because the bounds below are read back from frameState, so the calculation
      // uses these new coordinates.
      frameState.setValue(coordinates);
      int width = (int)(coordinates.a() >> 32);
      this.bottomPadding.setIntValue(width);
      ProtoTypeC host = this.view;
      host.getClass();
      Rect rect = new Rect();
      // getWindowVisibleDisplayFrame fills rect with the visible part of the window, and only its
      // top and bottom are used.
      host.view.getWindowVisibleDisplayFrame(rect);
      int top = rect.top;
      int bottom = rect.bottom;
      androidx.compose.ui.layout.LayoutCoordinates current = (androidx.compose.ui.layout.LayoutCoordinates)frameState.getValue();
      androidx.compose.ui.geometry.Rect bounds;
      // When no coordinates are stored or f() is false, the fixed androidx.compose.ui.geometry.Rect.e bounds are used.
      if(current != null && current.f()) {
         bounds = androidx.compose.ui.geometry.RectKt.a(current.H(0L), O8_2.n(current.a()));
      } else {
         bounds = androidx.compose.ui.geometry.Rect.e;
      }

      int offset = this.offset;
      // offset shrinks the frame at both ends. For example, top 0, bottom 2000 and offset 50 give
      // the range 50 to 1950.
      int minY = top + offset;
      int maxY = bottom - offset;
      float boundsTop = bounds.b;
      float boundsBottom;
      int available;
      // If the bounds overlap the frame vertically, the space is the larger of the gap above
      // (boundsTop - minY) and the gap below (maxY - boundsBottom), passed through El.c_2.b. For
      // example, bounds from 800 to 900 within 50..1950 give max(750, 1050) = 1050. Otherwise the
      // whole inset frame counts.
      if(!(boundsTop > bottom) && !((boundsBottom = bounds.d) < top)) {
         available = El.c_2.b(Math.max(boundsTop - minY, maxY - boundsBottom));
      } else {
         available = maxY - minY;
      }

      // Clamped at 0, so an offset larger than half the frame, or bounds reaching past its edges,
      // cannot publish a negative height.
      int height = Math.max(available, 0);
      this.maxHeight.setIntValue(height);
      return Unit.INSTANCE;
   }
}
