/*
 * A concrete binding for an icon-and-texts layout that binds no expressions. executeBindings only
 * clears the dirty flags, invalidateAll sets them and asks for a rebind, and hasPendingBindings
 * reports whether they are set. VIEW_IDS is filled once in the static block and maps nine view ids
 * to the indices 1 through 9.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextsBinding extends IconTextsBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. Each access to it in this class holds this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.value, 1);
        VIEW_IDS.put(R.id.title1, 2);
        VIEW_IDS.put(R.id.icon3, 3);
        VIEW_IDS.put(R.id.value1, 4);
        VIEW_IDS.put(R.id.title2, 5);
        VIEW_IDS.put(R.id.icon2, 6);
        VIEW_IDS.put(R.id.icon4, 7);
        VIEW_IDS.put(R.id.icon1, 8);
        VIEW_IDS.put(R.id.title3, 9);
    }


    public ImageTextsBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon, AppCompatTextView value,
            AppCompatTextView value1) {
        super(_bindingComponent, _root, icon, value, value1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags to zero under the lock is the whole pass. A later
            // hasPendingBindings returns false until invalidateAll runs again.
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
            // The flag is assigned rather than OR-ed, so earlier bits are dropped. Any nonzero
            // value makes hasPendingBindings() report pending work until i() clears it.
            this.dirtyFlags = 2L;
        }
        // Runs after the flag is set, so that the pending check made when the scheduled rebind
        // runs sees work to do.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFlag) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
