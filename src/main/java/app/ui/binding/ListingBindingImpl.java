/*
 * App bar binding with one variable, toolbarModel, which setToolbarModel observes as local field
 * 0. The initial binding (bit 1) sets up the app bar and makes mboundView2 clickable, and a click
 * calls showCancelDialog(false) on the current model. Model changes set only bit 0, which
 * executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickHandler;
import app.ui.dispatch.DriverBookingDetailsViewModel;
import app.ui.util.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class ListingBindingImpl extends AppBarBaseBinding  implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    // Bit 0: toolbar model changed, bit 1: initial binding.
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialTextView mboundView2;
    public final ClickHandler mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        ListingBindingImpl.sViewsWithIds.put(R.id.toolbar_2, 3);
        ListingBindingImpl.sViewsWithIds.put(R.id.listing_view_4, 4);
        ListingBindingImpl.sViewsWithIds.put(R.id.listing_view_5, 5);
    }

    public ListingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // 6 slots: 0 to 2 come from the layout, 3 to 5 from sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ListingBindingImpl.sViewsWithIds));
    }

    private ListingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 1 is the app bar, slot 4 the text view and slot 3 the toolbar, in the order the
        // base constructor takes them.
        super(bindingComponent, view, (AppBarLayout) bindings[1], (MaterialTextView) bindings[4], (Toolbar) bindings[3]);
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        (this.mboundView2 = (MaterialTextView) bindings[2]).setTag(null);
        this.setRootTag(view);
        // The id 1 is not checked in onClick, which acts on any click.
        this.mCallback1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setToolbarModel(final DriverBookingDetailsViewModel toolbarModel) {
        // Registers the model as local field 0 before storing it; passing null drops the old
        // registration.
        this.updateRegistration(0, toolbarModel);
        this.toolbarModel = toolbarModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        final DriverBookingDetailsViewModel toolbarModel = this.toolbarModel;
        if (toolbarModel != null) {
            // A null model makes the click do nothing.
            toolbarModel.showCancelDialog(false);
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so app bar setup and the click listener run once per
        // full rebind, not on model changes.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewUtils.setUpAppBar(this.appBar);
            this.mboundView2.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        // Field 0 is the only registration; only change id 0 marks bit 0 and asks for a rebind.
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only id taken; any other returns false.
        if (34 == variableId) {
            setToolbarModel((DriverBookingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
