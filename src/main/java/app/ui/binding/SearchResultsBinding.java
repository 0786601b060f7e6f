/*
 * Binding for a search results screen that feeds a details view model, a search view model and a
 * text formatter into a search-summary text and two included layouts. It routes five click
 * callbacks to toggles, analytics-tagged action events and a summary event. Setters and observed
 * changes set dirty bits under the object lock and request a rebind. executeBindings then
 * re-observes the search query LiveData, formats its value into the summary text and passes the
 * details view model into the times include. invalidateAll forces the initial-bind bit, which also
 * attaches every click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.searchparking.data.model.SearchQuery;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsProvider;
import app.callback.ClickHandler;
import event.EventDispatcher;
import app.searchparking.ui.BookingTextFormatter;
import app.feature.review.ListingDetailsViewModel;
import app.places.search.SearchParkingViewModel;
import app.text.spans.ResourceSpannableBuilder;

public final class SearchResultsBinding extends ListingDetailsBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set until invalidateAll sets 0x40. Bits: 0x1 details model, 0x4 search
     * query LiveData, 0x8 search model, 0x20 formatter, 0x40 initial bind; 0x2 and 0x10 come only
     * from the includes through onFieldChange.
     */
    public long dirtyFlags = -1L;
    public final ClickHandler mCallback5;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback4;
    public final ClickHandler mCallback3;
    /**
     * Five callbacks with ids 1 to 5; mCallback6 carries id 1 and is the one set on the summary
     * text.
     */
    public final ClickHandler mCallback6;

    static {
        // The filter button include lands in slot 7 under slot 0, search times in slot 8 under
        // slot 3, matching the constructor casts. 22 is the slot count shared with androidx.databinding.ViewDataBinding.q.
        includedLayouts.setIncludes(0, new String[]{"layout_search_filter_button"}, new int[]{7}, new int[]{2131624234});
        includedLayouts.setIncludes(3, new String[]{"layout_srp_search_times"}, new int[]{8}, new int[]{2131624246});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131427541, 9);
        viewIdMap.put(2131429565, 10);
        viewIdMap.put(2131429576, 11);
        viewIdMap.put(2131428109, 12);
        viewIdMap.put(2131428108, 13);
        viewIdMap.put(2131429248, 14);
        viewIdMap.put(2131427666, 15);
        viewIdMap.put(2131429653, 16);
        viewIdMap.put(2131428438, 17);
        viewIdMap.put(2131429652, 18);
        viewIdMap.put(2131427678, 19);
        viewIdMap.put(2131429742, 20);
        viewIdMap.put(2131428475, 21);
    }

    public SearchResultsBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings fills 22 slots: the include bindings in 7 and 8 and the plain views in 9 to
        // 21, as the static tables say, then the private constructor casts each slot.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 22, includedLayouts, viewIdMap));
    }

    private SearchResultsBinding(DataBindingComponent component, @NonNull View view, Object[] obj) {
        super(component, view, (LinearLayout) obj[15], (LinearLayout) obj[19], (LayoutSearchFilterButtonBinding) obj[7], (ConstraintLayout) obj[0], (View) obj[5], (ImageView) obj[21], (FloatingActionButton) obj[6], (AppCompatImageView) obj[2], (ConstraintLayout) obj[14], (LayoutSrpSearchTimesBinding) obj[8], (ConstraintLayout) obj[3], (View) obj[4], (Toolbar) obj[10], (AppCompatTextView) obj[18], (AppCompatTextView) obj[1], (MaterialTextView) obj[20]);
        // Marking each include as contained routes its rebind requests through this binding, so
        // everything rebinds in one pass.
        androidx.databinding.ViewDataBinding filterBinding = this.toolbarLayout;
        if (filterBinding != null) {
            setContainedBinding(filterBinding);
        }
        // Clears the tags the layout used so mapBindings could find these views; afterwards they
        // carry no binding tag.
        this.rootLayout.setTag(null);
        this.toggleOffView.setTag(null);
        this.fab.setTag(null);
        this.actionIcon.setTag(null);
        androidx.databinding.ViewDataBinding timesBinding = this.summaryLayout;
        if (timesBinding != null) {
            setContainedBinding(timesBinding);
        }
        this.searchTimesContainer.setTag(null);
        this.toggleOnView.setTag(null);
        this.searchSummaryText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(view);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 3);
        // Because this callback's id is 1, a tap on searchSummaryText arrives as
        // onCallbackClick(1), the summary branch.
        this.mCallback6 = new ClickHandler(this, 1);
        // Replaces the flags with 0x40 and schedules the first pass, which attaches the click
        // listeners and runs both bind branches.
        invalidateAll();
    }

    @Override
    public final void setPaymentMethod(ListingDetailsViewModel viewModel) {
        // Observable slot 0: later changes to this model arrive as onFieldChange(0, ..., 0), set
        // bit 1 and match the 0x41 details mask again.
        updateRegistration(0, viewModel);
        this.paymentHandler = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setListingHandler(BookingTextFormatter textFormatter) {
        this.listingHandler = textFormatter;
        synchronized (this) {
            // 0x20 is matched only by the 0x6c query mask, so a new formatter reformats the
            // current query without touching the times include.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setBookingHandler(SearchParkingViewModel viewModel) {
        // Observable slot 3; bit 8 also matches the query mask, so the next pass observes the new
        // model's searchQuery LiveData in place of the old one.
        updateRegistration(3, viewModel);
        this.bookingHandler = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int index) {
        // Index 1 comes from the summary text, 2 from the action icon, 3 from the toggle-on view,
        // 4 from the toggle-off view and 5 from the fab. Any other index does nothing, and each
        // branch reads its model at click time and skips a null one.
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    ListingDetailsViewModel modelPayment = this.paymentHandler;
                    if (modelPayment != null) {
                        modelPayment.setToggled(true);
                    }
                } else if (index == 4) {
                    ListingDetailsViewModel modelPayment2 = this.paymentHandler;
                    if (modelPayment2 != null) {
                        modelPayment2.setToggled(false);
                    }
                } else if (index == 5) {
                    SearchParkingViewModel modelSearch = this.bookingHandler;
                    if (modelSearch != null) {
                        // The fab (5) and the action icon (2) do the same work: they log the same
                        // analytics event and then dispatch ActionClicked.
                        AnalyticsProvider provider = AnalyticsProvider.FIREBASE;
                        modelSearch.analytics.trackEvent(2132083828, provider);
                        EventDispatcher.DefaultImpls.dispatch(modelSearch, SearchParkingViewModel.SearchEvent.ActionClicked.INSTANCE);
                    }
                }
            } else {
                SearchParkingViewModel modelSearch2 = this.bookingHandler;
                if (modelSearch2 != null) {
                    AnalyticsProvider provider = AnalyticsProvider.FIREBASE;
                    modelSearch2.analytics.trackEvent(2132083828, provider);
                    EventDispatcher.DefaultImpls.dispatch(modelSearch2, SearchParkingViewModel.SearchEvent.ActionClicked.INSTANCE);
                }
            }
        } else {
            SearchParkingViewModel modelSearch3 = this.bookingHandler;
            if (modelSearch3 != null) {
                // The summary click dispatches SummaryClicked only, with no analytics call.
                EventDispatcher.DefaultImpls.dispatch(modelSearch3, SearchParkingViewModel.SearchEvent.SummaryClicked.INSTANCE);
            }
        }
    }

    // Applies the bindings whose dirty bits are set; bit 0x40 marks the initial bind.
    @Override
    public final void executeBindings() {
        long status;
        synchronized (this) {
            status = this.dirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter running meanwhile sets
            // its bit for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }
        BookingTextFormatter pickerBookingTextFormatter = this.listingHandler;
        ListingDetailsViewModel pickerListingDetailsViewModel = this.paymentHandler;
        SearchParkingViewModel pickerSearchParkingViewModel = this.bookingHandler;
        // 0x6c is 0x40 | 0x20 | 0x08 | 0x04. For example, a new query value sets bit 4 through
        // onFieldChange(2), so only the summary text is reformatted; setBookingHandler sets bit 8
        // and takes the same path.
        boolean queryDirty = (0x6cL & status) != 0L;
        ResourceSpannableBuilder formatterResourceSpannableBuilder = null;
        if (queryDirty) {
            // With no search model the LiveData is null, which clears slot 2's registration, and
            // the query passed to the formatter is null.
            LiveData dataSearchQuery = pickerSearchParkingViewModel != null ? pickerSearchParkingViewModel.state.searchQuery : null;
            // Observes the LiveData in slot 2 so its value changes come back as onFieldChange(2,
            // ..., 0); LiveData is observed only once a lifecycle owner is set.
            updateLiveDataRegistration(2, dataSearchQuery);
            SearchQuery stateSearchQuery = dataSearchQuery != null ? (SearchQuery) dataSearchQuery.getValue() : null;
            if (pickerBookingTextFormatter != null) {
                // If there is no formatter, the builder stays null and the summary text is set
                // with null below.
                formatterResourceSpannableBuilder = pickerBookingTextFormatter.format(stateSearchQuery);
            }
        }
        // 0x41 is the initial bit plus the details bit, so the times include gets the model on the
        // first pass and on each change of bit 1.
        boolean detailsDirty = (0x41L & status) != 0L;
        // Listeners are attached only on the initial pass and are not reattached on later rebinds.
        if ((status & 0x40L) != 0L) {
            this.toggleOffView.setOnClickListener(this.mCallback4);
            this.fab.setOnClickListener(this.mCallback5);
            this.actionIcon.setOnClickListener(this.mCallback2);
            this.toggleOnView.setOnClickListener(this.mCallback3);
            this.searchSummaryText.setOnClickListener(this.mCallback6);
        }
        if (detailsDirty) {
            this.summaryLayout.setViewModel(pickerListingDetailsViewModel);
        }
        if (queryDirty) {
            TextViewBindingAdapter.setText(this.searchSummaryText, formatterResourceSpannableBuilder);
        }
        // The includes bind last, so they see the values set above. This runs on every pass,
        // including when only bits 0x2 or 0x10 were set, which no mask above tests.
        this.toolbarLayout.executePendingBindings();
        this.summaryLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or if either include still has pending
            // bindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by 0x40, which both masks
            // include, so no branch is skipped.
            this.dirtyFlags = 64L;
        }
        // Each include is invalidated too, so its own full bind runs in the executePendingBindings
        // calls of the next pass.
        this.toolbarLayout.invalidateAll();
        this.summaryLayout.invalidateAll();
        requestRebind();
    }

    // Field 0: details view model, 1: search times include, 2: search query data,
    // 3: search view model, 4: filter button include.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the library's id for "all properties changed", is handled; local field n
        // then sets bit 1 << n and returns true. Any other fieldId returns false and sets nothing.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
        } else if (localFieldId == 2) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
        } else if (localFieldId == 3) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
        } else if (localFieldId == 4) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes; the search query LiveData in this binding is
        // observed through the owner set here.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the setters' notifyPropertyChanged calls. A value of the wrong type fails
        // its cast with ClassCastException, and an unknown id returns false without changing
        // anything.
        if (15 == variableId) {
            setPaymentMethod((ListingDetailsViewModel) variable);
        } else if (22 == variableId) {
            setListingHandler((BookingTextFormatter) variable);
        } else if (34 == variableId) {
            setBookingHandler((SearchParkingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
