package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;

/**
 * Dirty bits: 1 message set, 2 full rebind.
 */
public final class MessageTextBinding extends MessageTextBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131428313, 2);
   }

   public MessageTextBinding(DataBindingComponent component, View root, View separator, MaterialTextView messageView) {
      super(component, root, separator, messageView);
   }

   @Override
   public final void setMessage(String message) {
      this.boundText = message;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.f(27);
      this.t();
   }

   @Override
   public final void i() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String text = this.boundText;
      // 3 covers both bits, so either a new message or a full rebind rewrites the text.
      if ((dirty & 3L) != 0L) {
         TextBindingAdapter.setText(this.messageView, text);
      }

   }

   @Override
   public final boolean m() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void o() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.t();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
