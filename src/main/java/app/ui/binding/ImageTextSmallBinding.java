/*
 * Binding for an image-and-text layout with no variables or observed data. invalidateAll sets a
 * single pending bit and requests a rebind, executeBindings only clears it, and hasPendingBindings
 * is true only in between. setVariable accepts every id without storing anything, and
 * onFieldChange never marks a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class ImageTextSmallBinding extends ImageTextBinding {

    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_overlay_view_1, 1);
        sViewsWithIds.put(R.id.subtitle_text_3, 2);
    }

    /**
     * Starts at 0 because this constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    public ImageTextSmallBinding(
            DataBindingComponent bindings,
            View root, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindings, root, imageView, textView);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
