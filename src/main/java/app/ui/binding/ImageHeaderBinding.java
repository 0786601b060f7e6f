package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * Image row with nothing to bind. The flag only records that o() ran, and i() clears it without
 * touching the image.
 */
public final class ImageHeaderBinding extends ImageBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 and 2 of the view array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_image_root, 1);
        sViewsWithIds.put(R.id.list_image, 2);
    }

    public long mDirtyFlags;

    public ImageHeaderBinding(final DataBindingComponent bindingComponent, final View root,
            final AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        t();
    }

    /**
     * Always false, because no observed field can dirty this binding.
     */
    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
