/*
 * Declares the data binding of the parking search layout: the top-level views handed in by the
 * subclass's constructor, three variables, and nested view bindings for the included header and
 * results list. The subclass looks up the views and passes them to the constructor, which stores
 * them in final public fields. The variables live in protected fields that only the subclass's
 * setters write, and the getters here just read them back. Each nested binding takes the root of
 * its included part and looks up its own views under that root, building a further nested binding
 * for each deeper part.
 */
package searchlayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Data binding of layout fragment_search_parking: the views SearchParkingFragment uses, and the
 * variables it sets. The concrete class is FragmentSearchParkingBindingImpl, which the data-binding
 * mapper returns for this layout. The included parts (header, search results list) are held as
 * the small view bindings nested here.
 */
public abstract class FragmentSearchParkingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomContainer;

  @NonNull
  public final app.ui.binding.DropSearchPinBinding dropSearchPin;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView eventsComposeView;

  @NonNull
  public final Header header;

  @NonNull
  public final com.google.android.gms.maps.MapView map;

  @NonNull
  public final android.view.View searchBubble;

  @NonNull
  public final SearchResultsList searchResultsList;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last set, including null.
   */
  @Nullable
  protected app.places.search.SearchParkingViewModel mViewModel;

  @Nullable
  protected app.searchparking.ui.BookingTextFormatter mTextFactory;

  @Nullable
  protected app.shared.ParkingSearchViewModelHelpers mSearchFlow;

  protected FragmentSearchParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bottomContainer, app.ui.binding.DropSearchPinBinding dropSearchPin, androidx.compose.ui.platform.ComposeView eventsComposeView, Header header, com.google.android.gms.maps.MapView map, android.view.View searchBubble, SearchResultsList searchResultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.dropSearchPin = dropSearchPin;
    this.eventsComposeView = eventsComposeView;
    this.header = header;
    this.map = map;
    this.searchBubble = searchBubble;
    this.searchResultsList = searchResultsList;
  }

  /**
   * Abstract so the subclass can both store the value and mark its bindings dirty.
   */
  public abstract void setViewModel(@Nullable app.places.search.SearchParkingViewModel viewModel);

  @Nullable
  public app.places.search.SearchParkingViewModel getViewModel() {
    // Returns the stored field only; it neither reads the layout nor triggers a rebind.
    return mViewModel;
  }

  public abstract void setTextFactory(@Nullable app.searchparking.ui.BookingTextFormatter textFactory);

  @Nullable
  public app.searchparking.ui.BookingTextFormatter getTextFactory() {
    return mTextFactory;
  }

  public abstract void setSearchFlow(@Nullable app.shared.ParkingSearchViewModelHelpers searchFlow);

  @Nullable
  public app.shared.ParkingSearchViewModelHelpers getSearchFlow() {
    return mSearchFlow;
  }

  /** The included header: the classic location details, or the Compose header in their place. */
  public static final class Header implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SearchLocationDetails searchLocationDetails;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView searchHeaderV2;

    /**
     * Searches only under the header's root: the details bar gets its own binding built from the
     * search_location_details child, while the Compose header is kept as a plain view.
     */
    public Header(@NonNull View rootView) {
      this.rootView = rootView;
      this.searchLocationDetails = new SearchLocationDetails(rootView.findViewById(com.soldevex.jp.R.id.search_location_details));
      this.searchHeaderV2 = rootView.findViewById(com.soldevex.jp.R.id.search_header_v2);
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }
  }

  /** The location details bar of the header: toolbar, search texts, list/map toggle and filter badge. */
  public static final class SearchLocationDetails implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final SearchTexts searchTexts;

    @NonNull
    public final android.view.View searchDetailsContainer;

    @NonNull
    public final android.view.View toggleContainer;

    @NonNull
    public final android.widget.TextView tvToggle;

    @NonNull
    public final android.widget.ImageView ivToggle;

    @NonNull
    public final android.view.View searchButtonsSection;

    @NonNull
    public final FilterBadge filterBadge;

    /**
     * Every view of the details bar is looked up under this bar's root. The search texts and
     * filter badge get their own nested bindings, so their children are found under their own
     * roots.
     */
    public SearchLocationDetails(@NonNull View rootView) {
      this.rootView = rootView;
      this.toolbar = rootView.findViewById(com.soldevex.jp.R.id.toolbar);
      this.searchTexts = new SearchTexts(rootView.findViewById(com.soldevex.jp.R.id.search_texts));
      this.searchDetailsContainer = rootView.findViewById(com.soldevex.jp.R.id.search_details_container);
      this.toggleContainer = rootView.findViewById(com.soldevex.jp.R.id.toggle_container);
      this.tvToggle = rootView.findViewById(com.soldevex.jp.R.id.tv_toggle);
      this.ivToggle = rootView.findViewById(com.soldevex.jp.R.id.iv_toggle);
      this.searchButtonsSection = rootView.findViewById(com.soldevex.jp.R.id.search_buttons_section);
      this.filterBadge = new FilterBadge(rootView.findViewById(com.soldevex.jp.R.id.filter_badge));
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }
  }

  /** The search texts: the place, then the searched times. */
  public static final class SearchTexts implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.TextView tvSearchTop;

    @NonNull
    public final android.widget.TextView tvSearchBottom;

    /** The searched times (start, then end), as bindSearchTimes binds them. */
    @NonNull
    public final app.ui.binding.ViewModelBinding searchTimes;

    /**
     * searchTimes is typed as the general ViewModelBinding but holds a ClickableActionsBinding
     * built around the search_times child, with null as its first argument.
     */
    public SearchTexts(@NonNull View rootView) {
      this.rootView = rootView;
      this.tvSearchTop = rootView.findViewById(com.soldevex.jp.R.id.tv_search_top);
      this.tvSearchBottom = rootView.findViewById(com.soldevex.jp.R.id.tv_search_bottom);
      this.searchTimes = new app.ui.binding.ClickableActionsBinding(null, rootView.findViewById(com.soldevex.jp.R.id.search_times));
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }
  }

  /** The filter badge; only its root is used. */
  public static final class FilterBadge implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Only the root is stored; no child views are looked up.
     */
    public FilterBadge(@NonNull View rootView) {
      this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }
  }

  /** The included search results list: its container, the list and the tab selector. */
  public static final class SearchResultsList implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final android.view.View containerSrpList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.soldevex.feature.searchparking.ui.view.ListingTabView tabSelector;

    /**
     * The list, its container and the tab selector are all found under the included list's root,
     * not under the fragment's root.
     */
    public SearchResultsList(@NonNull View rootView) {
      this.rootView = rootView;
      this.containerSrpList = rootView.findViewById(com.soldevex.jp.R.id.container_srp_list);
      this.rvList = rootView.findViewById(com.soldevex.jp.R.id.rv_list);
      this.tabSelector = rootView.findViewById(com.soldevex.jp.R.id.tab_selector);
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }
  }
}
