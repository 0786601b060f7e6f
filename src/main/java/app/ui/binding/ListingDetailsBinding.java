/*
 * Abstract data-binding base for a listing details screen. It stores references to the screen's
 * panels, header, toolbar, texts and floating button, plus two nested bindings for included
 * layouts. It also declares setters for three handler variables. Subclasses implement the setters,
 * keep the handlers in the public fields and run the bindings that use them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.searchparking.ui.BookingTextFormatter;
import app.places.search.SearchParkingViewModel;
import app.feature.review.ListingDetailsViewModel;

public abstract class ListingDetailsBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout leftPanel;
   @NonNull
   public final LinearLayout rightPanel;
   /**
    * Binding of an included layout; its inner views are reached through it, not through this class
    * directly.
    */
   @NonNull
   public final ContainerLabelBinding toolbarLayout;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView headerIcon;
   @NonNull
   public final FloatingActionButton fab;
   @NonNull
   public final AppCompatImageView backIcon;
   @NonNull
   public final ConstraintLayout headerLayout;
   /**
    * Also a nested binding of an included layout, with its own pending state.
    */
   @NonNull
   public final ViewModelBinding summaryLayout;
   @NonNull
   public final ConstraintLayout footerLayout;
   @NonNull
   public final View separator;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final MaterialTextView statusText;
   /**
    * Null until the matching setter stores a value; subclasses read these three fields while
    * binding.
    */
   public BookingTextFormatter listingHandler;
   public SearchParkingViewModel bookingHandler;
   public ListingDetailsViewModel paymentHandler;

   public ListingDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout leftPanel, LinearLayout rightPanel, ContainerLabelBinding toolbarLayout, ConstraintLayout contentLayout, View divider, ImageView headerIcon, FloatingActionButton fab, AppCompatImageView backIcon, ConstraintLayout headerLayout, ViewModelBinding summaryLayout, ConstraintLayout footerLayout, View separator, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, MaterialTextView statusText) {
      // Reserves five slots for observed local fields in ViewDataBinding.
      super(bindingComponent, root, 5);
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.toolbarLayout = toolbarLayout;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.headerIcon = headerIcon;
      this.fab = fab;
      this.backIcon = backIcon;
      this.headerLayout = headerLayout;
      this.summaryLayout = summaryLayout;
      this.footerLayout = footerLayout;
      this.separator = separator;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
   }

   /**
    * The three setters are abstract, so which views each handler drives is decided by the
    * implementing subclass.
    */
   public abstract void setBookingHandler(SearchParkingViewModel bookingHandler);

   public abstract void setListingHandler(BookingTextFormatter listingHandler);

   public abstract void setPaymentHandler(ListingDetailsViewModel paymentHandler);
}
