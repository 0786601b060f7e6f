/*
 * Binds a layout of app bar, toolbar, coordinator root and recycler view to a
 * PaymentSelectionViewModel by way of dirty bits. The constructor maps six views, clears their
 * tags and calls invalidateAll, so the first executeBindings pass styles the app bar and content
 * layout and wires the title click. A click on the title sends an Items event holding the model's
 * current items.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout3.PaymentSelectionViewModel;
import app.requests.RequestStateHolder;
import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickHandler;
import app.ui.util.ViewUtils;

import java.util.List;
import com.soldevex.jp.R;

public final class AppBarRecyclerBinding extends ToolbarListBindingBase implements ClickHandler.Listener {

    public final ClickHandler clickListener;
    /**
     * Bit 1 marks a new or changed view model and bit 2 marks a full invalidation. Every read and
     * write holds the instance lock, so the setters and executeBindings see one consistent value.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout contentLayout;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.toolbar_2, 4);
        ids.put(R.id.app_bar_recycler_view_5, 5);
        viewIds = ids;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // The cast runs before fieldId is checked, so an object of another type in field 0
            // throws ClassCastException.
            PaymentSelectionViewModel checkoutViewModel2 = (PaymentSelectionViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentSelectionViewModel viewModel) {
        // The model is registered as observable field 0 before the field is replaced, so its later
        // changes reach onFieldChange. After that, bit 1 is set and property 34 is announced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so bits set while the work below
            // runs are kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is only set by a full invalidation, so the static view setup runs once per rebind.
        if ((dirty & 2) != 0) {
            ViewUtils.setUpAppBar(this.appBarLayout);
            ViewUtils.setUpCoordinatorLayout(this.contentLayout);
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    public AppBarRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private AppBarRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] views) {
        // The slots map as follows: 3 is the title text, 4 the toolbar, 0 the coordinator root and
        // 5 the recycler view. Slots 1 and 2 are taken below as the app bar and content layout.
        super(view, (AppCompatTextView) views[3], (Toolbar) views[4], (CoordinatorLayout) views[0], bindingComponent, (RecyclerView) views[5]);
        // Starts at -1, then invalidateAll() below narrows it to 2, so the first i() runs the view setup.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        this.appBarLayout = appBarLayout;
        appBarLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) views[2];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // With no model set, a click does nothing. Otherwise the model's items, cast to List, are
        // wrapped in an Items event and sent along with that model.
        PaymentSelectionViewModel checkoutViewModel2 = this.viewModel;
        if (checkoutViewModel2 != null) {
            RequestStateHolder.RequestSender.INSTANCE.send(checkoutViewModel2, new PaymentSelectionViewModel.Event.Items((List) checkoutViewModel2.getItems()));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34, the one setViewModel announces, is accepted, and other ids return false. A
        // value for 34 that is not a PaymentSelectionViewModel throws ClassCastException.
        if (34 == variableId) {
            setViewModel((PaymentSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
