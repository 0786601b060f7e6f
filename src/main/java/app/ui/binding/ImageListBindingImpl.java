package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no bindable values: r always returns false, so nothing is observed, and i only clears the
 * flags.
 */
public final class ImageListBindingImpl extends ImageListBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor never calls o, so m reports nothing pending until o sets
     * bit 0.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131428461, 1);
        ImageListBindingImpl.sViewsWithIds.put(2131429147, 2);
    }

    public ImageListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final AppCompatImageView appCompatImageView, final RecyclerView recyclerView) {
        super(bindingComponent, view, appCompatImageView, recyclerView);
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.t();
    }

    @Override
    public final boolean r(final int n, final int n2, final Object o) {
        // Always false, because this binding observes no fields.
        return false;
    }
}
