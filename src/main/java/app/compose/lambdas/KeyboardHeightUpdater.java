package app.compose.lambdas;

import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.collect.O8_2;

// Recomputes the largest vertical space left above or below the stored coordinates inside
// the visible window frame, inset by offset, and publishes it to bottomPadding.
public final class KeyboardHeightUpdater implements Function0 {
   public final ProtoTypeC view;
   public final int offset;
   public final androidx.compose.runtime.MutableState visibleFrame;
   public final androidx.compose.runtime.MutableIntState bottomPadding;

   public KeyboardHeightUpdater(ProtoTypeC view, int offset, androidx.compose.runtime.MutableState visibleFrame, androidx.compose.runtime.MutableIntState bottomPadding) {
      this.view = view;
      this.offset = offset;
      this.visibleFrame = visibleFrame;
      this.bottomPadding = bottomPadding;
   }

   /**
    * This runs the same computation as KeyboardHeightObserver, but reads the stored coordinates
    * without replacing them.
    */
   public final Object invoke() {
      ProtoTypeC host = this.view;
      host.getClass();
      Rect rect = new Rect();
      host.view.getWindowVisibleDisplayFrame(rect);
      int top = rect.top;
      int bottom = rect.bottom;
      androidx.compose.ui.layout.LayoutCoordinates current = (androidx.compose.ui.layout.LayoutCoordinates)this.visibleFrame.getValue();
      androidx.compose.ui.geometry.Rect bounds;
      // When no coordinates are stored or f() is false, the fixed androidx.compose.ui.geometry.Rect.e bounds are used.
      if(current != null && current.f()) {
         bounds = androidx.compose.ui.geometry.RectKt.a(current.H(0L), O8_2.n(current.a()));
      } else {
         bounds = androidx.compose.ui.geometry.Rect.e;
      }

      int offset = this.offset;
      int minY = top + offset;
      int maxY = bottom - offset;
      float boundsTop = bounds.b;
      float boundsBottom;
      int available;
      // Without overlap the whole inset frame counts: frame 0..1000 with offset 16 gives 984 - 16
      // = 968.
      if(!(boundsTop > bottom) && !((boundsBottom = bounds.d) < top)) {
         available = El.c_2.b(Math.max(boundsTop - minY, maxY - boundsBottom));
      } else {
         available = maxY - minY;
      }

      // A frame smaller than twice the offset would give a negative value, which is raised to 0.
      int height = Math.max(available, 0);
      this.bottomPadding.setIntValue(height);
      return Unit.INSTANCE;
   }
}
