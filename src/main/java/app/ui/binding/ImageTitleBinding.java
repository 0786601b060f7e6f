package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no bound variables: r() reports no change and i() does no view work.
 */
public final class ImageTitleBinding extends IconLabelBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131428414, 1);
        ids.put(2131429613, 2);
        viewIds = ids;
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 1 is the only flag; it stays set until i() clears it, so m() answers true in
            // between.
            this.dirtyFlags = 1;
        }
        super.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatImageView, appCompatTextView);
    }
}
