/*
 * Concrete binding for TextPairBinding2. The public constructor maps five views from the layout,
 * passes slots 4, 3 and 2 as the label, first text and second text, and clears the root layout's
 * mapping tag. Nothing is bound from data, so each rebind only resets dirtyFlags, which
 * invalidateAll sets to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class TextPanelBinding extends TextPairBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor replaces this with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.text_panel_image_1, 1);
        viewIdMap.put(R.id.text_panel_text_2, 2);
        viewIdMap.put(R.id.text_panel_text_3, 3);
        viewIdMap.put(R.id.text_panel_text_4, 4);
    }

    public TextPanelBinding(DataBindingComponent component, @NonNull View root) {
        // 5 slots: index 0 for the root ConstraintLayout and 1 to 4 for the ids in viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private TextPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The slot order runs against the field order: bindings[4] is the label, bindings[3] the
        // first text and bindings[2] the second text.
        super(component, root, (TextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can find this instance from the root
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flag under the shared lock.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock and schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
