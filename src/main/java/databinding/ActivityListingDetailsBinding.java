/*
 * Declares the typed references of the listing details screen. These are the toolbar, footer,
 * button and label views, the bindings of the included header and content sections, and a bottom
 * bar that is a data binding itself. Two variables, the view model and the text formatter, live in
 * protected fields behind abstract setters. The static inflate and bind methods pass this layout's
 * id and DataBindingUtil's default component straight to ViewDataBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feature.review.ListingDetailsViewModel;
import app.searchparking.ui.BookingTextFormatter;
import app.ui.binding.ViewModelBinding;

/**
 * Data binding of layout activity_listing_details: the views and included layouts its callers use, and the
 * variables they set. The concrete class is ActivityListingDetailsBindingImpl, which the data-binding mapper
 * returns for this layout.
 */
public abstract class ActivityListingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Bindings of included layouts, bound from their include roots; they hold views and take no
   * variables.
   */
  @NonNull
  public final LayoutListingDetailsHeaderBinding headerSection;

  @NonNull
  public final LayoutSelectedResultSheetHeaderBinding selectedResultSheetHeader;

  @NonNull
  public final LayoutSelectedEventResultSheetHeaderBinding selectedEventResultSheetHeader;

  @NonNull
  public final LayoutListingDetailsContentBinding listingContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * A data binding of its own, whose rebinds the concrete class drives together with this one.
   */
  @NonNull
  public final ViewModelBinding bottomBar;

  /** Book (click id 2 of the binding). */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;

  /** Directions to a drive-up-only space, else book from the search result (click id 1). */
  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  /** The row of the two buttons. */
  @NonNull
  public final android.widget.LinearLayout containerDetailsAction;

  /** Shown for a free upgrade deal. */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFreeUpgrade;

  /**
   * Source of the search result, deal selection and EV charging values that shape the buttons;
   * null until setViewModel.
   */
  @Nullable
  protected ListingDetailsViewModel mViewModel;

  /**
   * Supplies the context the button titles are read from; without it the title stays null.
   */
  @Nullable
  protected BookingTextFormatter mTextFactory;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the concrete
   * class passes 8.
   */
  protected ActivityListingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar, LayoutListingDetailsHeaderBinding headerSection,
      LayoutSelectedResultSheetHeaderBinding selectedResultSheetHeader,
      LayoutSelectedEventResultSheetHeaderBinding selectedEventResultSheetHeader,
      LayoutListingDetailsContentBinding listingContent, androidx.appcompat.widget.AppCompatTextView footerText,
      ViewModelBinding bottomBar, androidx.appcompat.widget.AppCompatButton primaryButton,
      com.google.android.material.button.MaterialButton secondaryButton,
      android.widget.LinearLayout containerDetailsAction, androidx.appcompat.widget.AppCompatTextView labelFreeUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerSection = headerSection;
    this.selectedResultSheetHeader = selectedResultSheetHeader;
    this.selectedEventResultSheetHeader = selectedEventResultSheetHeader;
    this.listingContent = listingContent;
    this.footerText = footerText;
    this.bottomBar = bottomBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.containerDetailsAction = containerDetailsAction;
    this.labelFreeUpgrade = labelFreeUpgrade;
  }

  public abstract void setViewModel(@Nullable ListingDetailsViewModel viewModel);

  public abstract void setTextFactory(@Nullable BookingTextFormatter textFactory);

  @Nullable
  public ListingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BookingTextFormatter getTextFactory() {
    return mTextFactory;
  }

  @NonNull
  public static ActivityListingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityListingDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_listing_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return ViewDataBinding.<ActivityListingDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_listing_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListingDetailsBinding bind(@NonNull View view) {
    // Returns the concrete binding for a view already inflated from this layout.
    return (ActivityListingDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.activity_listing_details);
  }
}
