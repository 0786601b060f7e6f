/*
 * Declares a bookings list screen: a ConstraintLayout root, an included empty-state binding, a
 * SwipeRefreshLayout around a PagingRecyclerView, and a title text. Besides the abstract
 * setViewModel, it holds a BookingsUiState that setUiState and getUiState only store and read.
 * getTabLayout looks up the tabs view by id on each call. The static members inflate or bind the
 * swipe_list layout through the ViewDataBinding runtime, and the superclass is given two observed
 * field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dispatch.BookingsListViewModel;

import com.soldevex.base.ui.widget.PagingRecyclerView;

public abstract class SwipeListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds 0, which differs from the 2 the constructor passes as its observed-field count.
     */
    public static final int idBase = 0;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root
        , ConstraintLayout rootLayout
        , ConstrainedBaseBinding emptyState
        , SwipeRefreshLayout swipeRefresh
        , PagingRecyclerView pagingList
        , AppCompatTextView titleText
    ) {
        // Two observable field slots are reserved for a subclass to register.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.emptyState = emptyState;
        this.swipeRefresh = swipeRefresh;
        this.pagingList = pagingList;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable BookingsListViewModel ViewModel);

    /** The bookings tabs (active, upcoming, past and cancelled) above the list. */
    @NonNull
    public com.google.android.material.tabs.TabLayout getTabLayout() {
        // Searches the tree from the root on each call and keeps no cached result. findViewById
        // yields null when no view has this id, and the cast passes null through.
        return (com.google.android.material.tabs.TabLayout) getRoot().findViewById(com.soldevex.jp.R.id.tabs);
    }

    /** The list state the layout shows; the screen sets it (e.g. with the switch-to-active-tab flag cleared). */
    @Nullable
    public BookingsListViewModel.BookingsUiState mUiState;

    public void setUiState(@Nullable BookingsListViewModel.BookingsUiState uiState) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call
        // refreshes no bound view.
        mUiState = uiState;
    }

    @Nullable
    public BookingsListViewModel.BookingsUiState getUiState() {
        // Returns what setUiState stored last, or null if it was never called.
        return mUiState;
    }

    /** The view model last set with setViewModel; null before. */
    @Nullable
    public BookingsListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstrainedBaseBinding emptyState;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final PagingRecyclerView pagingList;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Read by getViewModel.
     */
    public BookingsListViewModel mViewModel;

   // Static members in the form generated binding classes have, keyed to layout swipe_list.
   @androidx.annotation.NonNull
   public static SwipeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SwipeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates R.layout.swipe_list; with attachToRoot true the result's root is added to root.
      return androidx.databinding.ViewDataBinding.<SwipeListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.swipe_list, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SwipeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SwipeListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and no attachment.
      return androidx.databinding.ViewDataBinding.<SwipeListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.swipe_list, null, false, component);
   }

   public static SwipeListBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SwipeListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The view must be the root of an inflated swipe_list. The runtime picks the binding class
      // and this cast narrows it.
      return (SwipeListBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.swipe_list);
   }
}
