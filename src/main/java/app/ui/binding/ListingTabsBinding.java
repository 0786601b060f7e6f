/*
 * Abstract data binding for a results screen that holds the ConstraintLayout root, a
 * ListingTabView tab strip and a RecyclerView list. It adds no variables or logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.feature.searchparking.ui.view.ListingTabView;

public abstract class ListingTabsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ListingTabView listingTabs;
    @NonNull
    public final RecyclerView resultsList;

    public ListingTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout layoutRoot, ListingTabView listingTabs, RecyclerView resultsList) {
        // The 0 tells ViewDataBinding that this layout observes no fields.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.listingTabs = listingTabs;
        this.resultsList = resultsList;
    }
}
