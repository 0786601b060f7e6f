/*
 * Abstract data-binding holder for the search_list layout. It holds a search input with icon and
 * clear button, a loading bar, a result list and an included toolbar binding. A subclass
 * implements setViewModel and keeps the SearchViewModel in mViewModel, which getViewModel returns.
 * The static factories inflate or bind search_list through the data-binding library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.places.search.SearchViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A binding of an included layout rather than a view; its views are reached through it.
     */
    @NonNull
    public final ConstrainedBaseBinding includedToolbar;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView searchIcon;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    public SearchViewModel mViewModel;
    public static final int DEFAULT_INDEX = 0;

    public abstract void setViewModel(SearchViewModel SearchViewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    // The search screen's names for the input and its clear button.
    public AppCompatEditText getInputSearch() {
        return searchInput;
    }

    public AppCompatImageView getButtonClear() {
        return clearButton;
    }

    public SearchListBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView SearchIcon, ConstrainedBaseBinding IncludedToolbar, ConstraintLayout ContentLayout, AppCompatImageView ClearButton, AppCompatEditText SearchInput, ProgressBar LoadingBar, RecyclerView ResultList) {
        // Reserves five local observable field ids, 0 to 4, for the subclass's registrations.
        super(_bindingComponent, _root, 5);
        this.searchIcon = SearchIcon;
        this.includedToolbar = IncludedToolbar;
        this.contentLayout = ContentLayout;
        this.clearButton = ClearButton;
        this.searchInput = SearchInput;
        this.loadingBar = LoadingBar;
        this.resultList = ResultList;
    }

   // Static members in the form generated binding classes have, keyed to layout search_list.
   @androidx.annotation.NonNull
   public static SearchListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent, which is null if none was set.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated view is added to root.
      return androidx.databinding.ViewDataBinding.<SearchListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.search_list, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SearchListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Inflates without a parent, so the returned root view is not attached anywhere.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<SearchListBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.search_list, null, false, component);
   }

   public static SearchListBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only if view is the root of search_list.
      return (SearchListBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.search_list);
   }
}
