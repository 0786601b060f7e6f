/*
 * Binds a checkout screen to a DateSelectionFormatter payment state and an
 * ExtendCheckoutViewModel, fanning both out to many included layout bindings. The two setters and
 * onFieldChange set bits in dirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, uses bit masks to decide which groups of views to update, then runs each included binding
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all walk the same ten
 * included bindings, so a new include has to be added to each of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import viewmodel.ExtendCheckoutViewModel;
import app.util.ViewUtils;
import app.view.binding.ViewExtensions;
import com.soldevex.jp.R;

public final class ListingFragmentBindingImpl extends ListingFragmentBinding {
   /**
    * Records which included layouts sit under which parent slot, for mapBindings.
    */
   public static final IncludedLayouts bindingIncludes;
   public static final SparseIntArray viewIndexMap;
   /**
    * All bits set until the constructor's invalidateAll replaces them with 8192.
    */
   public long dirtyFlags = -1L;
   /**
    * Binding for layout_checkout_details_duration in slot 12; it is a separate object from the
    * superclass field of the same name, which the code reaches as super.durationLayout.
    */
   public final LayoutCheckoutDetailsDurationBinding durationLayout;

   static {
      // Twenty slots in total: parent slot 0 holds the pay button include at 16, slot 1 the
      // toolbar at 7, slot 2 three includes at 13 to 15, and slot 3 five includes at 8 to 12.
      bindingIncludes = new IncludedLayouts(20);
      bindingIncludes.setIncludes(0, new String[]{"layout_checkout_pay_btn"}, new int[]{16}, new int[]{R.layout.layout_checkout_pay_btn});
      bindingIncludes.setIncludes(1, new String[]{"layout_checkout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_checkout_toolbar});
      bindingIncludes.setIncludes(2, new String[]{"layout_checkout_personal_details", "layout_checkout_vehicle_extend", "layout_checkout_payment_method"}, new int[]{13, 14, 15}, new int[]{R.layout.layout_checkout_personal_details, R.layout.layout_checkout_vehicle_extend, R.layout.layout_checkout_payment_method});
      bindingIncludes.setIncludes(3, new String[]{"layout_checkout_listing_header_pre_book", "layout_checkout_listing_header_drive_up", "layout_checkout_start_end_date_selectors", "layout_checkout_end_selector", "layout_checkout_details_duration"}, new int[]{8, 9, 10, 11, 12}, new int[]{R.layout.layout_checkout_listing_header_pre_book, R.layout.layout_checkout_listing_header_drive_up, R.layout.layout_checkout_start_end_date_selectors, R.layout.layout_checkout_end_selector, R.layout.layout_checkout_details_duration});
      viewIndexMap = new SparseIntArray();
      // These ids have no binding tag, so mapBindings finds them by id and stores them at slots 4,
      // 5, 6 and 17 to 19.
      viewIndexMap.put(R.id.checkout_view_4, 4);
      viewIndexMap.put(R.id.checkout_view_5, 5);
      viewIndexMap.put(R.id.checkout_view_6, 6);
      viewIndexMap.put(R.id.checkout_scroll_17, 17);
      viewIndexMap.put(R.id.checkout_list_18, 18);
      viewIndexMap.put(R.id.checkout_list_19, 19);
   }

   public ListingFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // The resulting array has one entry per slot; a slot whose view is missing stays null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, bindingIncludes, viewIndexMap));
   }

   private ListingFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slots 4, 5 and 6 are plain views wrapped with their own bind method, and are left null
      // rather than bound when absent.
      super(bindingComponent, root, (AppBarLayout)bindings[1], (ButtonProgressBinding)bindings[16], (ToolbarTitleBinding)bindings[7], bindings[5] != null ? ImageTextBinding3.bind((View)bindings[5]) : null, (RecyclerView)bindings[18], (CoordinatorLayout)bindings[0], (TextPairBinding)bindings[11], (SearchInfoBinding)bindings[10], (LinearLayout)bindings[3], (TitleSubtitleBinding)bindings[9], (TextPairBinding3)bindings[8], bindings[4] != null ? IncludedPairBinding.bind((View)bindings[4]) : null, (ProfileItemBinding)bindings[15], (CheckoutDetailsBinding)bindings[13], (RecyclerView)bindings[19], (NestedScrollView)bindings[17], (BaseVehicleBinding)bindings[14], bindings[6] != null ? CardTextBinding.bind((View)bindings[6]) : null);
      this.appBar.setTag((Object)null);
      // Registering each include as a contained binding routes the rebinds it asks for through
      // this binding.
      this.setContainedBinding(this.personalDetailsLayout);
      this.setContainedBinding(this.toolbarLayout);
      this.coordinatorLayout.setTag((Object)null);
      this.setContainedBinding(this.footerLayout);
      this.setContainedBinding(this.vehicleLayout);
      this.buttonRow.setTag((Object)null);
      this.setContainedBinding(this.actionLayout);
      this.setContainedBinding(this.listHeaderLayout);
      ((LinearLayout)bindings[2]).setTag((Object)null);
      // Cast from its slot before it is registered and used by the calls below.
      this.durationLayout = (LayoutCheckoutDetailsDurationBinding)bindings[12];
      this.setContainedBinding(this.durationLayout);
      this.setContainedBinding(this.parkingVoucherLayout);
      this.setContainedBinding(super.durationLayout);
      this.setContainedBinding(this.contentLayout);
      this.setRootTag(root);
      // Forces the first full bind by setting bit 8192.
      this.invalidateAll();
   }

   @Override
   public final void setPaymentState(DateSelectionFormatter paymentState) {
      this.paymentState = paymentState;
      synchronized(this) {
         // Bit 4096 marks the payment state; 29 below is its variable id, the same one setVariable
         // accepts.
         this.dirtyFlags |= 4096L;
      }
      this.notifyPropertyChanged(29);
      this.requestRebind();
   }

   @Override
   public final void setListingModel(ExtendCheckoutViewModel listingModel) {
      // Watches the model as local field 10, so its changes reach onFieldChange and set bit 1024,
      // the same bit this setter sets.
      this.updateRegistration(10, listingModel);
      this.listingModel = listingModel;
      synchronized(this) {
         this.dirtyFlags |= 1024L;
      }
      this.notifyPropertyChanged(34);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DateSelectionFormatter paymentState = this.paymentState;
      ExtendCheckoutViewModel listingModel = this.listingModel;
      // Mask 0x3000 is bit 4096 from setPaymentState plus bit 8192 from invalidateAll.
      long paymentStateDirty = 0x3000L & dirty;
      // Mask 0x2402 is bit 2 from the booking LiveData, bit 1024 from the model and bit 8192; for
      // example setListingModel alone gives 1024, which hits this mask but not 0x3000, so the
      // booking is read again while the payment views stay as they are.
      long bookingDirty = 0x2402L & dirty;
      Vehicle vehicle = null;
      if (bookingDirty != 0L) {
         LiveData<Booking> booking;
         if (listingModel != null) {
            booking = listingModel.getBookingLiveData();
         } else {
            booking = null;
         }
         // Observes the booking LiveData as local field 1 in place of any earlier one, so a new
         // value sets bit 2 through onFieldChange; passing null just stops observing.
         this.updateLiveDataRegistration(1, booking);
         Booking value;
         if (booking != null) {
            value = booking.getValue();
         } else {
            value = null;
         }
         // No model, no LiveData or no value yet leaves vehicle null, and that null is passed to
         // contentLayout.
         if (value != null) {
            vehicle = value.getVehicle();
         }
      }
      // Bit 8192 is set only by invalidateAll, so this setup of titles, home button and elevation
      // runs on a full rebind alone.
      if ((0x2000L & dirty) != 0L) {
         ViewUtils.bindAppBarLayout(this.appBar);
         this.toolbarLayout.setTitle(String.format(this.getRoot().getResources().getString(R.string.active_booking_title)));
         this.toolbarLayout.setHomeVisible(Boolean.FALSE);
         ViewUtils.bindCoordinatorLayout(this.coordinatorLayout);
         this.footerLayout.setSubtitle(String.format(this.getRoot().getResources().getString(R.string.checkout_end_selector_title)));
         ViewExtensions.applyCardElevation(this.buttonRow);
         // The formatted string is not used by the duration layout.
         String.format(this.getRoot().getResources().getString(R.string.checkout_header_title));
      }
      // Every consumer of the payment state gets the same object, null included.
      if (paymentStateDirty != 0L) {
         this.footerLayout.setFormatter(paymentState);
         this.vehicleLayout.setSearchInfo(paymentState);
         this.parkingVoucherLayout.setProfile(paymentState);
         super.durationLayout.setViewModel(paymentState);
         this.contentLayout.setPresenter(paymentState);
      }
      // Mask 0x2400 is the model bit or the full-rebind bit; the model itself, possibly null, goes
      // to each include.
      if ((dirty & 0x2400L) != 0L) {
         this.footerLayout.setViewModel(listingModel);
         this.vehicleLayout.setFilterState(listingModel);
         this.actionLayout.setPriceViewModel(listingModel);
         this.listHeaderLayout.setListing(listingModel);
         this.durationLayout.setViewModel(listingModel);
         this.parkingVoucherLayout.setItem(listingModel);
         super.durationLayout.setDetails(listingModel);
      }
      if (bookingDirty != 0L) {
         this.contentLayout.setVehicle(vehicle);
      }
      // Runs the included bindings now, after their variables were set above, so their views
      // update in this same pass rather than on a later frame.
      executeBindingsOn(this.toolbarLayout);
      executeBindingsOn(this.listHeaderLayout);
      executeBindingsOn(this.actionLayout);
      executeBindingsOn(this.vehicleLayout);
      executeBindingsOn(this.footerLayout);
      executeBindingsOn(this.durationLayout);
      executeBindingsOn(super.durationLayout);
      executeBindingsOn(this.contentLayout);
      executeBindingsOn(this.parkingVoucherLayout);
      executeBindingsOn(this.personalDetailsLayout);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own bits are checked first, then each included binding in turn, and the first one with
      // work ends the walk.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.toolbarLayout.hasPendingBindings()) {
         return true;
      }
      if (this.listHeaderLayout.hasPendingBindings()) {
         return true;
      }
      if (this.actionLayout.hasPendingBindings()) {
         return true;
      }
      if (this.vehicleLayout.hasPendingBindings()) {
         return true;
      }
      if (this.footerLayout.hasPendingBindings()) {
         return true;
      }
      if (this.durationLayout.hasPendingBindings()) {
         return true;
      }
      if (super.durationLayout.hasPendingBindings()) {
         return true;
      }
      if (this.contentLayout.hasPendingBindings()) {
         return true;
      }
      if (this.parkingVoucherLayout.hasPendingBindings()) {
         return true;
      }
      if (this.personalDetailsLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns 8192 rather than OR-ing it, which still falls inside every mask tested in
         // executeBindings.
         this.dirtyFlags = 8192L;
      }
      // Each include is also fully invalidated, since executeBindings only runs what the includes
      // have pending.
      this.toolbarLayout.invalidateAll();
      this.listHeaderLayout.invalidateAll();
      this.actionLayout.invalidateAll();
      this.vehicleLayout.invalidateAll();
      this.footerLayout.invalidateAll();
      this.durationLayout.invalidateAll();
      super.durationLayout.invalidateAll();
      this.contentLayout.invalidateAll();
      this.parkingVoucherLayout.invalidateAll();
      this.personalDetailsLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only fieldId 0, the whole observed object changing, is handled, and local field n then
      // sets bit 2 to the power n: case 1 is the booking LiveData and sets 2, case 10 is the model
      // and sets 1024.
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
         break;
      case 1:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               return true;
            }
         }
         break;
      case 2:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
               return true;
            }
         }
         break;
      case 3:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
               return true;
            }
         }
         break;
      case 4:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
               return true;
            }
         }
         break;
      case 5:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
               return true;
            }
         }
         break;
      case 6:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
               return true;
            }
         }
         break;
      case 7:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
               return true;
            }
         }
         break;
      case 8:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
               return true;
            }
         }
         break;
      case 9:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 512L;
               return true;
            }
         }
         break;
      case 10:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1024L;
               return true;
            }
         }
         break;
      default:
         break;
      }
      // Returning false tells ViewDataBinding that no rebind is needed.
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Passes the owner down so LiveData observed by each include follows the same lifecycle.
      super.setLifecycleOwner(owner);
      this.toolbarLayout.setLifecycleOwner(owner);
      this.listHeaderLayout.setLifecycleOwner(owner);
      this.actionLayout.setLifecycleOwner(owner);
      this.vehicleLayout.setLifecycleOwner(owner);
      this.footerLayout.setLifecycleOwner(owner);
      this.durationLayout.setLifecycleOwner(owner);
      super.durationLayout.setLifecycleOwner(owner);
      this.contentLayout.setLifecycleOwner(owner);
      this.parkingVoucherLayout.setLifecycleOwner(owner);
      this.personalDetailsLayout.setLifecycleOwner(owner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 29 or 34 leaves everything unchanged and returns false.
        if (29 == variableId) {
            setPaymentState((DateSelectionFormatter) variable);
        } else if (34 == variableId) {
            setListingModel((ExtendCheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
