/*
 * Concrete binding for layout item_list. The two-argument constructor finds the check box, card,
 * icon, RecyclerView and title by id, uses the root itself as the LinearLayout container, and tags
 * the root with this binding. The views bind no expressions, so dirtyFlags only records that
 * invalidateAll ran, until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFormBinding extends ItemListBinding {

   // Finds the views by id in the inflated layout item_list (the layouts here carry no binding tags).
   public ListFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root is cast to LinearLayout, so a layout whose root is any other view type throws
      // ClassCastException here.
      this(bindingComponent, root,
            (AppCompatCheckBox) root.findViewById(com.soldevex.jp.R.id.check_box),
            (LinearLayout) root,
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.card_layout),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view));
      // Tags the root with this binding so DataBindingUtil can find this instance from the root
      // view later.
      setRootTag(root);
   }

    /**
     * Filled once in the static block with six view ids mapped to indices 1 to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0; only invalidateAll sets it, to 1.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_1, 1);
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_2, 2);
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_3, 3);
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_4, 4);
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_5, 5);
        viewIdMap.put(com.soldevex.jp.R.id.list_form_view_6, 6);
    }

    public ListFormBinding(DataBindingComponent component, View root, AppCompatCheckBox checkBox, LinearLayout container,
            ConstraintLayout cardLayout, AppCompatImageView iconView, RecyclerView recyclerView,
            AppCompatTextView titleView) {
        super(component, root, checkBox, container, cardLayout, iconView, recyclerView, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flag under the shared lock.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock and schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Always false, so no reported change sets a dirty bit and only invalidateAll() can make hasPendingBindings() return true.
     */
    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
