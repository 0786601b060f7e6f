/*
 * Binds the checkout summary card. It reads the summary view model's start-date, end-date and
 * listing LiveData, plus the date range formatter, into the price, title and subtitle views and
 * into two included selector bindings. Setters and LiveData callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. invalidateAll sets the full-rebind bit 0x100, which
 * every mask contains, and forwards to both selector bindings, as setLifecycleOwner and
 * hasPendingBindings also do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking.datepicker.DateRangeViewModel;
import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.CheckoutViewModelVariantA;
import app.view.binding.ViewExtensions;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;
import payment.Address;
import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class CheckoutSummaryBindingImpl extends CheckoutSummaryBindingBase {
   /**
    * Sixteen slots, one per view in the array mapBindings returns; only slot 2 carries includes.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
   public static final SparseIntArray viewIdMap;
   /**
    * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces this with
    * 0x100.
    */
   public long dirtyFlags = -1L;
   @NonNull
   public final MaterialTextView priceView;

   static {
      // The container at slot 2 holds two included layouts, whose bindings land at slots 8 and 9
      // of the views array.
      INCLUDES.setIncludes(2, new String[]{"layout_checkout_start_end_date_selectors", "layout_checkout_start_end_monthly_selectors"}, new int[]{8, 9}, new int[]{R.layout.layout_checkout_start_end_date_selectors, R.layout.layout_checkout_start_end_monthly_selectors});
      // Views with these ids carry no binding tag, so mapBindings finds them by id and stores each
      // one at the slot given here.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.checkout_summary_view_6, 6);
      viewIdMap.put(R.id.checkout_summary_view_7, 7);
      viewIdMap.put(R.id.checkout_summary_view_10, 10);
      viewIdMap.put(R.id.checkout_summary_view_11, 11);
      viewIdMap.put(R.id.checkout_summary_view_12, 12);
      viewIdMap.put(R.id.checkout_summary_view_13, 13);
      viewIdMap.put(R.id.checkout_summary_view_14, 14);
      viewIdMap.put(R.id.checkout_summary_view_15, 15);
   }

   public CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree once and returns the 16-element array that the private
      // constructor casts from.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, viewIdMap));
   }

   private CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slots 6 and 7 are plain included views, so they are wrapped by bindStartEndDates and
      // bindButtonSection, which check the child views up front.
      super(bindingComponent, root, (LinearLayoutCompat)views[15], bindStartEndDates(views[6]), (SessionHeaderBaseBinding)views[9], (SearchInfoBinding)views[8], (ComposeView)views[10], bindButtonSection(views[7]), (ConstraintLayout)views[2], (AppCompatTextView)views[4], (AppCompatTextView)views[3]);
      // setContainedBinding links each selector binding to this one, so a rebind requested by the
      // child is routed through this binding.
      if(super.dateSelectors != null) {
         setContainedBinding(super.dateSelectors);
      }

      if(super.monthlySelectors != null) {
         setContainedBinding(super.monthlySelectors);
      }

      ((MaterialCardView)views[0]).setTag((Object)null);
      ((ConstraintLayout)views[1]).setTag((Object)null);
      this.priceView = (MaterialTextView)views[5];
      this.priceView.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      // invalidateAll() must stay last. It sets 0x100 and calls invalidateAll() on both selector bindings, so those must
      // already be assigned.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Returns null when the slot is empty; otherwise it binds the included row's root.
    */
   private static IconLabelBinding5 bindStartEndDates(Object view) {
      IconLabelBinding5 binding;
      if(view != null) {
         binding = IconLabelBinding5.bind((View)view);
      } else {
         binding = null;
      }

      return binding;
   }

   /**
    * Checks the four required children in a fixed order and sets missingId before each lookup, so
    * the exception names the first one absent. For example, with the text present but the button
    * missing, the message names checkout_summary_button. A null view gives a null binding.
    * Otherwise the root, passed twice, and the found button build the result.
    */
   private static ButtonRowBinding2 bindButtonSection(Object view) {
      if(view != null) {
         View sectionView = (View)view;
         int missingId = R.id.checkout_summary_text;
         if((TextView)ViewBindings.findChildViewById(sectionView, R.id.checkout_summary_text) != null) {
            missingId = R.id.checkout_summary_button;
            AppCompatButton button = (AppCompatButton)ViewBindings.findChildViewById(sectionView, R.id.checkout_summary_button);
            if(button != null) {
               ConstraintLayout layout = (ConstraintLayout)sectionView;
               missingId = R.id.app_compat_image_view;
               if((AppCompatImageView)ViewBindings.findChildViewById(sectionView, R.id.app_compat_image_view) != null) {
                  missingId = R.id.checkout_summary_text_2;
                  if((MaterialTextView)ViewBindings.findChildViewById(sectionView, R.id.checkout_summary_text_2) != null) {
                     return new ButtonRowBinding2(layout, button, layout);
                  }
               }
            }
         }

         String resourceName = sectionView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return null;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits inside the lock means a change that arrives during the
         // pass sets fresh bits and triggers another pass, instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DateSelectionFormatter dateRange = super.dateRange;
      CheckoutViewModelVariantA summary = super.summary;
      String address1 = null;
      String title = null;
      DateFieldState dateState = null;
      EndDateFieldState endDateState = null;
      // 0x04/0x08 track the date live data, 0x10 the listing, 0x20 the summary and 0x100 a full rebind
      if((dirtyFlags & 0x13cL) != 0L) {
         if((dirtyFlags & 0x12cL) != 0L) {
            androidx.lifecycle.LiveData endDateLiveData;
            androidx.lifecycle.LiveData dateLiveData;
            if(summary != null) {
               DateRangeViewModel dateRangeViewModel = summary.getDatesFieldViewModel();
               endDateLiveData = dateRangeViewModel.getEndState();
               dateLiveData = dateRangeViewModel.getStartState();
            } else {
               dateLiveData = null;
               endDateLiveData = null;
            }

            // Slots 2 and 3 feed onFieldChange cases that set 0x04 and 0x08, so a later date
            // change reruns only the date branch. With a null summary both are passed null, which
            // drops any earlier observer.
            this.updateLiveDataRegistration(2, endDateLiveData);
            this.updateLiveDataRegistration(3, dateLiveData);
            // getValue can still be null before the first emission; such nulls go to bindDateRange
            // unchanged.
            endDateState = endDateLiveData != null ? (EndDateFieldState)endDateLiveData.getValue() : null;
            dateState = dateLiveData != null ? (DateFieldState)dateLiveData.getValue() : null;
         }

         if((dirtyFlags & 0x130L) != 0L) {
            androidx.lifecycle.LiveData listingLiveData;
            if(summary != null) {
               listingLiveData = summary.getListingFieldViewModel().getListing();
            } else {
               listingLiveData = null;
            }

            // Slot 4 maps to bit 0x10. Example: a new listing value sets 0x10 alone, so 0x13c and
            // 0x130 match but 0x12c does not, and only the title and subtitle are rewritten.
            this.updateLiveDataRegistration(4, listingLiveData);
            JpListing listing;
            if(listingLiveData != null) {
               listing = (JpListing)listingLiveData.getValue();
            } else {
               listing = null;
            }

            Address address;
            // With no listing, both the address and the title stay null, so both text views are
            // given null.
            if(listing != null) {
               address = listing.getAddress();
               title = listing.getTitle();
            } else {
               address = null;
            }

            address1 = address != null ? address.getAddress1() : null;
         }
      }

      // 0x80 is set only by setDateRange. The same formatter goes to both selector bindings.
      if((dirtyFlags & 0x180L) != 0L) {
         super.dateSelectors.setFormatter(dateRange);
         super.monthlySelectors.setSearchInfo(dateRange);
      }

      // A new summary, bit 0x20, is handed to both selectors, as one's view model and the other's
      // filter state.
      if((dirtyFlags & 0x120L) != 0L) {
         super.dateSelectors.setViewModel(summary);
         super.monthlySelectors.setFilterState(summary);
      }

      if((dirtyFlags & 0x12cL) != 0L) {
         // Writes the start and end states into priceView. It runs when either date LiveData
         // changes, when the summary changes, or on a full rebind.
         ViewExtensions.bindDateRange(this.priceView, dateState, endDateState);
      }

      if((dirtyFlags & 0x130L) != 0L) {
         // The address line goes to titleView and the listing title to subtitleView.
         TextViewBindingAdapter.setText(this.titleView, address1);
         TextViewBindingAdapter.setText(this.subtitleView, title);
      }

      // the binding pass runs on both selectors on every pass, whatever bits were set.
      executeBindingsOn(super.monthlySelectors);
      executeBindingsOn(super.dateSelectors);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This binding's own bits are checked first under the lock; the children are asked only when
      // this binding has nothing pending.
      if(super.monthlySelectors.hasPendingBindings()) {
         return true;
      }

      if(super.dateSelectors.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The value is assigned rather than OR-ed, so earlier bits are lost. But 0x100 is in
         // every mask, so the next pass redoes all of their work.
         this.dirtyFlags = 256L;
      }

      // Children are invalidated before requestRebind so that the pass that follows reruns their
      // bindings too.
      super.monthlySelectors.invalidateAll();
      super.dateSelectors.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local slot id maps to one bit, 1 shifted left by the id. Only fieldId 0, the
      // whole-object change that LiveData reports, is handled. Any other fieldId returns false, so
      // no rebind is scheduled.
      switch(localFieldId) {
      case 0:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         }
         break;
      case 1:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         }
         break;
      case 2:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }

            return true;
         }
         break;
      case 3:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         }
         break;
      case 4:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         }
         break;
      case 5:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final void setDateRange(DateSelectionFormatter dateRange) {
      // Stores the formatter, marks 0x80 and notifies property 29, the same id setVariable uses
      // for this variable.
      super.dateRange = dateRange;
      synchronized(this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(29);
      this.requestRebind();
   }

   @Override
   public final void setSummary(CheckoutViewModelVariantA summary) {
      // Registering slot 5 before storing the value lets property changes on the summary come back
      // through onFieldChange as bit 0x20.
      this.updateRegistration(5, summary);
      this.summary = summary;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(34);
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Forwarded so the LiveData observers inside both selector bindings follow the same owner's
      // lifecycle.
      super.setLifecycleOwner(owner);
      super.monthlySelectors.setLifecycleOwner(owner);
      super.dateSelectors.setLifecycleOwner(owner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 29 and 34 route to the two typed setters. Any other id returns false, so the caller
        // knows the variable does not belong here.
        boolean variableSet = true;
        if (29 == variableId) {
            setDateRange((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setSummary((CheckoutViewModelVariantA) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
