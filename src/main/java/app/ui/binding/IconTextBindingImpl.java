/*
 * Loads the drawable named by iconRes into the icon view whenever the icon is set or the binding
 * is fully invalidated. setIcon and invalidateAll mark dirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, then applies the drawable.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import androidx.core.content.ContextCompat;
import com.soldevex.jp.R;

public final class IconTextBindingImpl extends IconTextBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(R.id.icon_text_view_2, 2);
    }

    /**
     * Bit 1 means an icon was set and bit 2 a full rebind. It starts at 0, so no drawable is
     * loaded until setIcon or invalidateAll() runs.
     */
    public long dirtyFlags;

    public IconTextBindingImpl(DataBindingComponent component, View root, AppCompatImageView iconView, AppCompatTextView labelView) {
        // Takes the views directly. It neither tags the root nor calls invalidateAll, so nothing
        // is pending until setIcon or invalidateAll runs.
        super(component, root, iconView, labelView);
    }

    @Override
    public final void setIcon(Integer value) {
        iconRes = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 9 is the variable id that setVariable routes to this method.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        Drawable iconDrawable;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock lets a setIcon that arrives mid-pass schedule its own pass.
            this.dirtyFlags = 0L;
        }
        Integer icon = iconRes;
        if ((flags & 3L) != 0L) {
            // A null iconRes is passed on as resource id 0. Example: setIcon(null) gives flags 1,
            // and 1 & 3 is 1, so getDrawable runs with 0 and its result is set on the view.
            int resId = icon == null ? 0 : icon;
            iconDrawable = ContextCompat.getDrawable(this.iconView.getContext(), resId);
        } else
            iconDrawable = null;
        if ((flags & 3L) != 0L)
            this.iconView.setImageDrawable(iconDrawable);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the 3 mask, so a full rebind reloads the drawable from the
            // current iconRes.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int status) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setIcon((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
