/*
 * Binds a Booking to a card that shows charger instructions and location text, and hides the card
 * when the booking has no EV charging. setBooking and invalidateAll set a dirty bit and ask for a
 * rebind. executeBindings then snapshots and clears the bits under the lock and pushes the booking
 * values into the views. setVariable routes variable id 2 to setBooking.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.soldevex.jp.R;

public final class ChargerInfoBinding extends BookingDetailsBinding {
   /**
    * Maps view ids without binding tags to slots 3 to 6 of the seven-slot array that mapBindings
    * fills.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
    */
   public long dirtyFlags = -1L;
   @NonNull
   public final MaterialCardView cardView;

   static {
      viewIndexMap.put(R.id.charger_info_view_3, 3);
      viewIndexMap.put(R.id.second_list, 4);
      viewIndexMap.put(R.id.charger_info_text_5, 5);
      viewIndexMap.put(R.id.charger_info_text_6, 6);
   }

   public ChargerInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree into seven slots; slot 0 is the card root and slots 1, 2,
      // 4, 5 and 6 go to the base class.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (IncludedLayouts)null, viewIndexMap));
   }

   private ChargerInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialTextView)bindings[6], (MaterialTextView)bindings[5], (RecyclerView)bindings[4]);
      // Clears the binding tags mapBindings used to find these views.
      this.headerText.setTag((Object)null);
      this.subheaderText.setTag((Object)null);
      this.cardView = (MaterialCardView)bindings[0];
      this.cardView.setTag((Object)null);
      this.setRootTag(root);
      // Forces a full first bind even if setBooking is never called.
      this.invalidateAll();
   }

   @Override
   public final void setBooking(Booking booking) {
      this.booking = booking;
      synchronized(this) {
         // Bit 1 means the booking changed.
         this.dirtyFlags |= 1L;
      }
      // Id 2 is the same variable id that setVariable accepts for the booking.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Snapshot then reset under the lock, so a change arriving during binding sets fresh bits
         // and triggers another pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Booking booking = this.booking;
      // Mask 3 covers bit 1 from setBooking and bit 2 from invalidateAll, so either one rebinds.
      long bookingDirty = dirty & 3L;
      String chargerInstructions = null;
      int cardVisibility = 0;
      String chargerLocation;
      if (bookingDirty != 0L) {
         boolean evCharging;
         if (booking != null) {
            evCharging = booking.getEvCharging();
            chargerInstructions = booking.getChargerInstructions();
            chargerLocation = booking.getChargerLocation();
         } else {
            // A null booking clears both texts and, with evCharging false, hides the card.
            chargerLocation = null;
            chargerInstructions = null;
            evCharging = false;
         }
         if (bookingDirty != 0L) {
            dirty |= evCharging ? 8L : 4L;
         }
         // The card is only shown for bookings with EV charging.
         if (!evCharging) {
            // Value 8 is View.GONE and the initial 0 is View.VISIBLE, so getEvCharging true leaves
            // 0 and false gives 8.
            cardVisibility = 8;
         }
      } else {
         chargerLocation = null;
      }
      if ((dirty & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.headerText, chargerInstructions);
         TextViewBindingAdapter.setText(this.subheaderText, chargerLocation);
         this.cardView.setVisibility(cardVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Sets bit 2 alone, replacing any bits already set, which still falls inside the mask 3
         // that executeBindings tests.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so this never reports a change.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Any other id returns false, telling the caller this binding has no such variable.
      if (2 == variableId) {
         setBooking((Booking) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }
}
