/*
 * Holds the views of a booking-details screen with a collapsing app bar, a toolbar, a scroll view,
 * a list and several text labels. It also holds an optional map container that is looked up by id.
 * Static inflate and bind methods create or attach an instance for layout collapsing_header. Each
 * overload without a component argument fills in the default binding component and delegates to
 * the overload that takes one. A subclass supplies setViewModel for a
 * DriverBookingDetailsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextItemBinding includedHeader;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final AppCompatTextView detailLabel;
    @NonNull
    public final AppCompatTextView footnoteLabel;

    /**
     * The view model starts null, and nothing in this class assigns it.
     */
    public DriverBookingDetailsViewModel viewModel;

    /**
     * The booking's map container, in the layouts that have one (id mapView); null in the others.
     */
    @Nullable
    public final View mapView;

    public CollapsingHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBar, AppCompatTextView title,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
            TextItemBinding includedHeader, LinearLayout contentLayout,
            LinearLayout footer, RecyclerView recyclerView,
            NestedScrollView scrollView, Toolbar toolbar,
            AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
            AppCompatTextView detailLabel, AppCompatTextView footnoteLabel) {
        // Three observable local fields are reserved in ViewDataBinding for this binding.
        super(_bindingComponent, _root, 3);
        this.appBar = appBar;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.includedHeader = includedHeader;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.footnoteLabel = footnoteLabel;
        // The lookup runs on the root after the other fields are set. findViewById also matches
        // the root's own id and returns null when no view carries the id, which is why this field
        // is Nullable.
        this.mapView = _root.findViewById(com.soldevex.jp.R.id.mapView);
    }

    public abstract void setViewModel(@Nullable DriverBookingDetailsViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout collapsing_header.
   @androidx.annotation.NonNull
   public static CollapsingHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component, so any component installed through
      // DataBindingUtil.setDefaultComponent applies to this inflation.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CollapsingHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout collapsing_header and returns its binding. When attachToRoot is false,
      // root only supplies layout params and the new views are not added to it.
      return androidx.databinding.ViewDataBinding.<CollapsingHeaderBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.collapsing_header, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static CollapsingHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Delegates with the default component to the overload below, which inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CollapsingHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // The null parent and false mean the inflated views stay detached and get no parent layout
      // params until the caller adds them somewhere.
      return androidx.databinding.ViewDataBinding.<CollapsingHeaderBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.collapsing_header, null, false, component);
   }

   public static CollapsingHeaderBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // The view must already be inflated from collapsing_header, and the default component is
      // used for the binding.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CollapsingHeaderBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Maps the view to a binding for layout collapsing_header, and the cast expects that binding
      // to be of this class.
      return (CollapsingHeaderBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.collapsing_header);
   }
}
