/*
 * A concrete binding on top of SingleTextBinding3 that binds no expressions. invalidateAll sets a
 * dirty flag and requests a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports it. VIEW_IDS maps the three message view ids to 1, 2 and 3.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class ThreeTextBinding extends SingleTextBinding3 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.message1, 1);
        VIEW_IDS.put(R.id.message2, 2);
        VIEW_IDS.put(R.id.message3, 3);
    }


    public ThreeTextBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView message) {
        super(_bindingComponent, _root, message);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is touched.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFlag) {
        // There are no observed fields, so a change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
