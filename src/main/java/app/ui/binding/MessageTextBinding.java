/*
 * Concrete binding for the search result tab layout that shows one String message. setMessage
 * stores the text, sets dirty bit 1 and requests a rebind. executeBindings later copies boundText
 * into messageView after reading and clearing the lock-protected dirtyFlags, and invalidateAll
 * forces the same write through bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MessageTextBinding extends MessageTextBaseBinding {

   // Finds the views by id in the inflated layout layout_search_result_list_tab (the layouts here carry no binding tags).
   public MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The view found for message_view is cast to MaterialTextView, so a view of another type
      // throws ClassCastException.
      this(bindingComponent, root,
            root.findViewById(com.soldevex.jp.R.id.separator),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.message_view));
      // Tags the root with this binding. dirtyFlags starts at 0 because this path never calls
      // invalidateAll, so nothing is written until setMessage or invalidateAll runs.
      setRootTag(root);
   }

   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(com.soldevex.jp.R.id.message_text_view_2, 2);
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

      this.notifyPropertyChanged(27);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String text = this.boundText;
      // Mask 3 covers bit 1 from setMessage and bit 2 from invalidateAll. After invalidateAll
      // dirty is 2, and 2 & 3 is nonzero, so the text is written; a null boundText clears the
      // text.
      if ((dirty & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.messageView, text);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning replaces a pending bit 1, which does no harm because both bits lead to the
         // same text write.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 27 is the same id that setMessage passes to notifyPropertyChanged.
        if (27 == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
