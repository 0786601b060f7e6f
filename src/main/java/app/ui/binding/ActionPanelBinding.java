/*
 * Data-binding class for a panel layout that adds a ConstraintLayout content area to the button,
 * icon, container and title views held by ButtonImageBinding. Construction maps the root's views
 * into a seven-slot array, clears the binding tags on the tagged views, then calls
 * invalidateAll(), which leaves only bit 1 set. The next executeBindings() takes and clears the
 * flags under the object's lock and reapplies the tinted background. No variables or observable
 * fields are bound, so after that first pass only another invalidateAll() sets a flag again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.binding.BackgroundBindings;
import com.soldevex.jp.R;

public final class ActionPanelBinding extends ButtonImageBinding {
    /**
     * Maps view ids to slots 2 to 6 of the array mapBindings() returns; slots 0 and 1 are not
     * listed here and come from the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout contentLayout;

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.action_panel_view_2, 2);
        sViewsWithIds.put(R.id.action_panel_view_3, 3);
        sViewsWithIds.put(R.id.top_divider, 4);
        sViewsWithIds.put(R.id.action_panel_view_5, 5);
        sViewsWithIds.put(R.id.action_panel_view_6, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll(), so the tinted background is reapplied after each invalidateAll() and never
        // in response to data.
        if ((dirtyFlags & 1L) != 0L) {
            BackgroundBindings.applyTintedBackground(this.contentLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public ActionPanelBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ActionPanelBinding(androidx.databinding.DataBindingComponent component, @NonNull View root, Object[] objectArrayIncludes) {
        super(component, root, (AppCompatButton) objectArrayIncludes[6], (AppCompatImageView) objectArrayIncludes[2], (LinearLayout) objectArrayIncludes[0],
                (AppCompatTextView) objectArrayIncludes[3]);

        // All bits are set until invalidateAll() narrows the flags to 1.
        this.dirtyFlags = -1L;

        this.container.setTag(null);

        this.contentLayout = (ConstraintLayout) objectArrayIncludes[1];
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
