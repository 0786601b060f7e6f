package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.util.ContextColorHelper;

public final class IconTextBindingImpl extends IconTextBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(2131429596, 2);
    }

    /**
     * Bit 1 means an icon was set and bit 2 a full rebind. It starts at 0, so no drawable is
     * loaded until setIcon or o() runs.
     */
    public long dirtyFlags;

    public IconTextBindingImpl(DataBindingComponent component, View root, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(component, root, iconView, labelView);
    }

    @Override
    public final void setIcon(Integer value) {
        iconRes = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        f(9);
        t();
    }

    @Override
    public final void i() {
        long flags;
        Drawable iconDrawable;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer icon = iconRes;
        if ((flags & 3L) != 0L) {
            // Null maps to 0 here instead of throwing on unboxing.
            int resId = icon == null ? 0 : icon;
            iconDrawable = ContextColorHelper.getDrawable(this.i.getContext(), resId);
        } else
            iconDrawable = null;
        if ((flags & 3L) != 0L)
            this.iconView.setImageDrawable(iconDrawable);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // 2 forces the drawable reload on the next pass even if setIcon was never called.
            this.dirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int status, Object value) {
        // The icon is a plain variable, not observable, so nothing here marks the binding dirty.
        return false;
    }
}
