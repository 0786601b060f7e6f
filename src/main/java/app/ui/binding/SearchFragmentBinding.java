/*
 * Binds a search screen to a SearchViewModel. The query LiveData fills the search input, isLoading
 * shows or hides the progress bar, and isSearchEnabled shows or hides the clear button. An
 * included layout_no_internet_connection layout keeps its own binding. Each observed source has a
 * bit in mDirtyFlags, set from onFieldChange or setViewModel; executeBindings reads and clears
 * those bits, then updates only the views whose bits are set. Typing writes back into the query
 * through an inverse listener, and the clear button resets the query, posts an event and resets
 * the result state in onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.places.search.SearchViewModel;
import app.viewstate.Event;
import app.views.ViewUtils;
import com.soldevex.jp.R;

public final class SearchFragmentBinding extends SearchListBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Installed on searchInput by executeBindings on a bit-64 pass; it skips the write when the
     * view model or its query LiveData is null.
     */
    public final InverseBindingListener appUiBindingButtonClearValueAndroidSelectedAttrChanged;
    /**
     * Bits: 1 isLoading, 2 isSearchEnabled, 4 searchQuery, 8 included toolbar, 16 view model, 64
     * full invalidation. Bits 128 to 1024 are set only on the local copy during executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView4;
    /**
     * Click handler with source id 1 that forwards to onClick; it is attached to the clear button
     * on the bit-64 pass.
     */
    public final ClickHandler mCallback37;

    static {
        // Fifteen binding slots: slot 4, a FrameLayout, includes layout_no_internet_connection,
        // whose binding fills slot 5, and the ids below fill slots 6 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, new String[]{"layout_no_internet_connection"}, new int[]{5}, new int[]{R.layout.layout_no_internet_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_fragment_view_6, 6);
        sViewsWithIds.put(R.id.listing_edit_view_3, 7);
        sViewsWithIds.put(R.id.search_fragment_image_8, 8);
        sViewsWithIds.put(R.id.checkout_summary_view_13, 9);
        sViewsWithIds.put(R.id.result_list, 10);
        sViewsWithIds.put(R.id.search_fragment_layout_11, 11);
        sViewsWithIds.put(R.id.search_fragment_view_12, 12);
        sViewsWithIds.put(R.id.search_fragment_view_13, 13);
        sViewsWithIds.put(R.id.search_fragment_view_14, 14);
    }

    public SearchFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 15-slot array, using sIncludes and
        // sViewsWithIds, before the private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives its views by slot index; slot 5 is the binding of the included
        // layout declared in sIncludes.
        super(bindingComponent, root, (AppCompatImageView) bindings[8], (ConstrainedBaseBinding) bindings[5], (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[3], (AppCompatEditText) bindings[1], (ProgressBar) bindings[2], (RecyclerView) bindings[10]);
        // Writes the edited search text back into the view model's query
        this.appUiBindingButtonClearValueAndroidSelectedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = ((TextView) searchInput).getText().toString();
                SearchViewModel currentViewModel = mViewModel;
                if (currentViewModel != null) {
                    MutableLiveData<String> searchQuery = currentViewModel.getSearchQuery();
                    if (searchQuery != null) {
                        searchQuery.setValue(text);
                    }
                }
            }
        };
        // All bits are set here, then replaced by 64 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // The layout tags are no longer needed once mapBindings has collected these views, so they
        // are reset to null.
        this.clearButton.setTag(null);
        if (this.includedToolbar != null) {
            // Links the included binding to this one as its container.
            this.setContainedBinding(this.includedToolbar);
        }

        this.loadingBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.searchInput.setTag(null);
        // Tags root with this binding so it can be found again from the view.
        this.setRootTag(root);
        this.mCallback37 = new ClickHandler(this, 1);
        // Runs last, after the listener and callback exist, because the pass it schedules installs
        // them.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending rebind in the included layout also counts, even when this binding's own flags
        // are clear.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask in executeBindings includes 64; all three
            // views are recomputed and the listeners attached.
            this.mDirtyFlags = 64L;
        }

        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }

    // Clears the query and resets the search to its idle state
    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked; with no view model the click does nothing.
        SearchViewModel currentViewModel = this.mViewModel;
        if (currentViewModel != null) {
            // When the query LiveData is registered, this update sets bit 4, and the next pass
            // empties the input.
            currentViewModel.getSearchQuery().setValue("");
            Event event = new Event<>(SearchViewModel.SearchEvent.ClearSearchEvent.INSTANCE);
            currentViewModel.getDelegateEvents().setValue(event);
            currentViewModel.getResultState().setValue(SearchViewModel.SearchState.IdleState.INSTANCE);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits: 0 to 1, 1 to 2, 2 to 4, 3 to 8 and 4 to 16. Ids 0 to
        // 2 are registered in executeBindings and id 4 in setViewModel.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelIsSearchEnabled((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelSearchQuery((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeIncludedToolbar((ConstrainedBaseBinding) object, fieldId);
            case 4:
                return this.onChangeViewModel((SearchViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SearchViewModel changedViewModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks the bit; the four handlers below
        // follow the same rule.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> searchQuery, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelIsSearchEnabled(MutableLiveData<Boolean> isSearchEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeIncludedToolbar(ConstrainedBaseBinding includedBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel currentViewModel = this.mViewModel;
        int clearButtonVisibility = 0;
        String searchQueryValue = null;
        int loadingBarVisibility;
        // 87 is 1+2+4+16+64, so the view model is read only when one of its LiveData, the model
        // itself or a full invalidation is dirty.
        if ((dirtyFlags & 87L) != 0L) {
            // 81 is 1+16+64. Example: a new view model sets 16, and 16 & 81 is non-zero, so
            // isLoading is re-read. A bare isLoading change sets 1 and touches only this branch,
            // since 1 & 82 and 1 & 84 are zero.
            long loadingFlags = dirtyFlags & 81L;
            if (loadingFlags != 0L) {
                LiveData isLoading = null;
                if (currentViewModel != null) {
                    isLoading = currentViewModel.isLoading();
                }

                // Registering on every pass points slot 0 at the current model's isLoading; a null
                // value clears the slot.
                this.updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // hides the loading bar.
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (loading) {
                    loadingBarVisibility = View.VISIBLE;
                } else {
                    loadingBarVisibility = View.GONE;
                }
            } else {
                // Never applied: the bar is updated only under mask 81, and this path runs only
                // when that mask is clear.
                loadingBarVisibility = 0;
            }

            // 82 is 2+16+64; clearButtonVisibility stays 0, which is View.VISIBLE, unless search
            // is disabled.
            long searchEnabledFlags = dirtyFlags & 82L;
            if (searchEnabledFlags != 0L) {
                LiveData isSearchEnabled = null;
                if (currentViewModel != null) {
                    isSearchEnabled = currentViewModel.isSearchEnabled();
                }

                this.updateLiveDataRegistration(1, isSearchEnabled);
                boolean searchEnabled = ViewDataBinding.safeUnbox(isSearchEnabled != null ? (Boolean) isSearchEnabled.getValue() : null);
                if (searchEnabledFlags != 0L) {
                    if (searchEnabled) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                if (!searchEnabled) {
                    clearButtonVisibility = View.GONE;
                }
            }

            // 84 is 4+16+64; a null model or query leaves searchQueryValue null, and that null is
            // what setText receives below.
            if ((dirtyFlags & 84L) != 0L) {
                LiveData searchQuery = null;
                if (currentViewModel != null) {
                    searchQuery = currentViewModel.getSearchQuery();
                }

                this.updateLiveDataRegistration(2, searchQuery);
                if (searchQuery != null) {
                    searchQueryValue = (String) searchQuery.getValue();
                }
            }
        } else {
            loadingBarVisibility = 0;
        }

        // The first pass after invalidateAll() attaches listeners and view setup
        if ((dirtyFlags & 64L) != 0L) {
            this.clearButton.setOnClickListener(this.mCallback37);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.appUiBindingButtonClearValueAndroidSelectedAttrChanged);
            ViewUtils.setupLayoutTransitions(this.mboundView0);
            ViewUtils.setupFrameTransitions(this.mboundView4);
        }

        if ((dirtyFlags & 81L) != 0L) {
            // Example: isLoading true gives VISIBLE, while false or null gives GONE.
            this.loadingBar.setVisibility(loadingBarVisibility);
        }

        if ((dirtyFlags & 82L) != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility);
        }

        if ((dirtyFlags & 84L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, searchQueryValue);
        }

        // The included layout's pending bindings run in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public final void setViewModel(SearchViewModel newViewModel) {
        // Slot 4 is moved to the new model before the model is stored, so property changes on it
        // set bit 16.
        this.updateRegistration(4, newViewModel);
        this.mViewModel = newViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // 34 is the variable id that setVariable accepts for the view model, so listeners on this
        // binding hear of the change.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner, so its LiveData observers share this
        // lifecycle.
        this.includedToolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable is not part of this
        // layout.
        if (34 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
