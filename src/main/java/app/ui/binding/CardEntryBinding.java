/*
 * Wraps the inflated action_buttons layout for data binding, taking every view reference from the
 * ActionButtonsBinding base and adding only a dirty-flag word. The class holds no bound variables,
 * so executeBindings only clears that word. invalidateAll, hasPendingBindings and executeBindings
 * set, read and reset the one flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

public final class CardEntryBinding extends ActionButtonsBinding {

   // Finds the views by id in the inflated layout action_buttons (the layouts here carry no binding tags).
   public CardEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root itself must be a ConstraintLayout or this cast fails; an id that finds no view
      // passes null to the base instead.
      this(bindingComponent, root,
            (Button) root.findViewById(com.soldevex.jp.R.id.left_button),
            (Button) root.findViewById(com.soldevex.jp.R.id.right_button),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.primary_button),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.button_row),
            (TextInputEditText) root.findViewById(com.soldevex.jp.R.id.input_field),
            (ConstraintLayout) root);
      // Tags the root with this binding so the same view maps back to this instance.
      setRootTag(root);
   }

   /**
    * Maps eleven view ids to slot numbers 1 through 11, filled once when the class loads.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Zero means nothing is pending; invalidateAll sets it to 1 and executeBindings sets it back to
    * 0.
    */
   public long dirtyFlags;

   static {
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_1, 1);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_2, 2);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_3, 3);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_4, 4);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_5, 5);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_6, 6);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_7, 7);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_8, 8);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_9, 9);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_10, 10);
      viewIndexMap.put(com.soldevex.jp.R.id.card_entry_view_11, 11);
   }

   public CardEntryBinding(DataBindingComponent bindingComponent, View root, Button firstButton, Button secondButton, MaterialButton materialButton, LinearLayout layout, TextInputEditText editText, ConstraintLayout constraintLayout) {
      super(bindingComponent, root, firstButton, secondButton, materialButton, layout, editText, constraintLayout);
   }

   @Override
   public final void executeBindings() {
      // Same lock as hasPendingBindings and invalidateAll, so a flag set on another thread is not
      // lost between read and reset.
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // Any nonzero value makes hasPendingBindings report true until the next executeBindings.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change ever marks this binding dirty.
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id and stores nothing, as the class holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
