/*
 * Binding for a single-text layout with no variables. invalidateAll sets one pending bit,
 * executeBindings only clears it, and field changes are never tracked. setVariable reports every
 * id as accepted without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class TextPairSimpleBinding extends SingleTextBinding {

    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_pair_simple_view_1, 1);
        sViewsWithIds.put(R.id.text_pair_simple_view_2, 2);
    }

    /**
     * Left at 0 by the constructor, which does not call invalidateAll, so hasPendingBindings is
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public TextPairSimpleBinding(
            DataBindingComponent bindings,
            View root, AppCompatTextView textView) {
        super(bindings, root, textView);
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
