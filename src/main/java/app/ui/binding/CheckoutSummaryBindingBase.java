/*
 * Declares the view fields and two bound variables of the checkout summary layout, and leaves the
 * setters that store those variables and schedule a rebind to CheckoutSummaryBindingImpl. The
 * subclass constructor hands in the views once, and they are never reassigned. The three getters
 * return some of those views under screen-specific names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.CheckoutViewModelVariantA;

public abstract class CheckoutSummaryBindingBase extends androidx.databinding.ViewDataBinding {
   @NonNull
   public final LinearLayoutCompat container;
   @NonNull
   public final ComposeView composeView;
   @NonNull
   public final ButtonRowBinding2 buttonSection;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final AppCompatTextView titleView;
   @NonNull
   public final AppCompatTextView subtitleView;
   @NonNull
   public final IconLabelBinding5 startEndDates;
   @NonNull
   public final SessionHeaderBaseBinding dateSelectors;
   @NonNull
   public final SearchInfoBinding monthlySelectors;
   /**
    * Written by setDateRange in the subclass. Each binding pass reads it at the start and passes
    * it on to both selector bindings.
    */
   public DateSelectionFormatter dateRange;
   /**
    * Written by setSummary in the subclass, which also registers it as observable slot 5. The
    * binding pass reads its date and listing LiveData.
    */
   public CheckoutViewModelVariantA summary;

   public CheckoutSummaryBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, IconLabelBinding5 startEndDates, SessionHeaderBaseBinding dateSelectors, SearchInfoBinding monthlySelectors, ComposeView composeView, ButtonRowBinding2 buttonSection, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
      // The 6 is the number of local observable slots, ids 0 to 5, which match the six cases of
      // onFieldChange in the subclass.
      super(bindingComponent, root, 6);
      this.container = container;
      this.startEndDates = startEndDates;
      this.dateSelectors = dateSelectors;
      this.monthlySelectors = monthlySelectors;
      this.composeView = composeView;
      this.buttonSection = buttonSection;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public abstract void setDateRange(DateSelectionFormatter dateRange);

   public abstract void setSummary(CheckoutViewModelVariantA summary);

   /** The event header of an event booking (composeView). */
   public ComposeView getEventsHeader() {
      return composeView;
   }

   /** The pre-book header with the start and end dates. */
   public View getPrebookHeader() {
      // Returns the included binding's root rather than the binding itself, so callers get a plain
      // View.
      return startEndDates.getRoot();
   }

   /** The duration selection (container). */
   public LinearLayoutCompat getContainerDuration() {
      return container;
   }
}
