package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.soldevex.common.ui.widget.CompatRatingBar;

/**
 * Has no bindable values: r always returns false, and i only clears the flags.
 */
public final class RatingBindingImpl extends RatingBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor never calls o, so m reports nothing pending until o sets
     * bit 0.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131428078, 1);
        RatingBindingImpl.sViewsWithIds.put(2131429126, 2);
    }

    public RatingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final CompatRatingBar compatRatingBar) {
        super(bindingComponent, view, compatRatingBar);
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
        return false;
    }
}
