/*
 * Keeps only the binding bookkeeping for a single-image row. The caller supplies the image view,
 * and the id map lists the row root and list_image at slots 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * Image row with nothing to bind. The flag only records that invalidateAll() ran, and i() clears it without
 * touching the image.
 */
public final class ImageHeaderBinding extends ImageBaseBinding {

    /**
     * Two ids map to slots 1 and 2, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_image_root, 1);
        sViewsWithIds.put(R.id.list_image, 2);
    }

    /**
     * Zero means nothing is pending, and invalidateAll() writes 1.
     */
    public long mDirtyFlags;

    /**
     * The image view arrives from the caller, so nothing is looked up here.
     */
    public ImageHeaderBinding(final DataBindingComponent bindingComponent, final View root,
            final AppCompatImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
