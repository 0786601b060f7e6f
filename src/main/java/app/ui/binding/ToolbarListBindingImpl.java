/*
 * Data-binding class for a toolbar-and-list layout bound to a RideViewModel. setModel(), or
 * setVariable() with id 34, registers the model at local field 0, marks bit 1 and requests a
 * rebind. invalidateAll(), called at the end of construction, marks bit 2, and only that bit makes
 * executeBindings() attach the click handler to vacancyName and set up the app bar and footer. A
 * click runs onClick(), which sends an action for the current model's action target through
 * RequestSender.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.checkout3.RideViewModel;
import app.requests.RequestStateHolder.RequestSender;
import app.callback.ClickHandler;
import app.ui.util.ViewUtils;
import com.soldevex.jp.R;

public final class ToolbarListBindingImpl extends ToolbarListBinding implements ClickHandler.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set before the constructor body runs; invalidateAll() at the end of
     * construction replaces it with 2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout footer;

    public final ClickHandler clickListener;

    static {
        // Slots 4 and 5 come from these ids; slots 0 to 3 come from the tagged views, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.toolbar_2, 4);
        sViewsWithIds.put(R.id.toolbar_list_view_5, 5);
    }

    public ToolbarListBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View root, Object[] objectArrayIncludes) {
        super(root, (AppCompatTextView) objectArrayIncludes[3], (Toolbar) objectArrayIncludes[4], (CoordinatorLayout) objectArrayIncludes[0], component, (RecyclerView) objectArrayIncludes[5]);
        this.vacancyName.setTag(null);
        this.rootLayout.setTag(null);

        this.appBar = (AppBarLayout) objectArrayIncludes[1];
        this.appBar.setTag(null);

        this.footer = (LinearLayout) objectArrayIncludes[2];
        this.footer.setTag(null);

        setRootTag(root);
        // Must exist before invalidateAll() marks bit 2, because i() then passes it to
        // titleText.setOnClickListener. A null there would clear the listener.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setModel(RideViewModel model) {
        // updateRegistration moves observation of local field 0 to the new model and drops the old
        // one; a null model only unregisters.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        // Reads the model field once so the null check and the send use the same instance; with no
        // model a click does nothing.
        RideViewModel model = this.model;
        if (model != null) {
            RequestSender.INSTANCE.send(model, new RideViewModel.RideActions.ActionCallback(model.getActionTarget()));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, which invalidateAll() sets, wires the click listener, app bar and footer. Bit 1 alone
        // skips all of this.
        if ((dirtyFlags & 2L) != 0L) {
            this.vacancyName.setOnClickListener(this.clickListener);
            ViewUtils.setUpAppBar(this.appBar);
            ViewUtils.setUpCoordinatorLayout(this.footer);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the model, is registered; for it, fieldId 0 sets bit 1 and returns
        // true so ViewDataBinding schedules a rebind, and any other fieldId is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((RideViewModel) obj, fieldId);
    }

    private boolean onChangeModel(RideViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the same id setModel() announces through notifyPropertyChanged; any other id is
        // rejected with false.
        if (34 == variableId) {
            setModel((RideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
