package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.checkout.ui2.DateSelectionFormatter;
import viewmodel.ExtendCheckoutViewModel;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ListingFragmentBinding for layout listing_fragment. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ListingFragmentBindingImpl extends ListingFragmentBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ListingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            ButtonProgressBinding.bind(root.findViewById(com.soldevex.jp.R.id.personal_details_layout)),
            ToolbarTitleBinding.bind(root.findViewById(com.soldevex.jp.R.id.toolbar_layout)),
            ImageTextBinding3.bind(root.findViewById(com.soldevex.jp.R.id.header_layout)),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_list),
            (CoordinatorLayout) root.findViewById(com.soldevex.jp.R.id.coordinator_layout),
            TextPairBinding.bind(root.findViewById(com.soldevex.jp.R.id.footer_layout)),
            SearchInfoBinding.bind(root.findViewById(com.soldevex.jp.R.id.vehicle_layout)),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.button_row),
            TitleSubtitleBinding.bind(root.findViewById(com.soldevex.jp.R.id.action_layout)),
            TextPairBinding3.bind(root.findViewById(com.soldevex.jp.R.id.list_header_layout)),
            IncludedPairBinding.bind(root.findViewById(com.soldevex.jp.R.id.payment_method_layout)),
            ProfileItemBinding.bind(root.findViewById(com.soldevex.jp.R.id.parking_voucher_layout)),
            CheckoutDetailsBinding.bind(root.findViewById(com.soldevex.jp.R.id.duration_layout)),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.second_list),
            (NestedScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_container),
            BaseVehicleBinding.bind(root.findViewById(com.soldevex.jp.R.id.content_layout)),
            CardTextBinding.bind(root.findViewById(com.soldevex.jp.R.id.button_layout)));
      setContainedBinding(this.personalDetailsLayout);
      setContainedBinding(this.toolbarLayout);
      setContainedBinding(this.footerLayout);
      setContainedBinding(this.vehicleLayout);
      setContainedBinding(this.actionLayout);
      setContainedBinding(this.listHeaderLayout);
      setContainedBinding(this.parkingVoucherLayout);
      setContainedBinding(this.durationLayout);
      setContainedBinding(this.contentLayout);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x4L;
      }
      this.personalDetailsLayout.invalidateAll();
      this.toolbarLayout.invalidateAll();
      this.footerLayout.invalidateAll();
      this.vehicleLayout.invalidateAll();
      this.actionLayout.invalidateAll();
      this.listHeaderLayout.invalidateAll();
      this.parkingVoucherLayout.invalidateAll();
      this.durationLayout.invalidateAll();
      this.contentLayout.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.personalDetailsLayout.hasPendingBindings()) {
         return true;
      }
      if (this.toolbarLayout.hasPendingBindings()) {
         return true;
      }
      if (this.footerLayout.hasPendingBindings()) {
         return true;
      }
      if (this.vehicleLayout.hasPendingBindings()) {
         return true;
      }
      if (this.actionLayout.hasPendingBindings()) {
         return true;
      }
      if (this.listHeaderLayout.hasPendingBindings()) {
         return true;
      }
      if (this.parkingVoucherLayout.hasPendingBindings()) {
         return true;
      }
      if (this.durationLayout.hasPendingBindings()) {
         return true;
      }
      if (this.contentLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setListingModel(@Nullable ExtendCheckoutViewModel listingModel) {
      this.listingModel = listingModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setPaymentState(@Nullable DateSelectionFormatter paymentState) {
      this.paymentState = paymentState;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.personalDetailsLayout.setLifecycleOwner(lifecycleOwner);
      this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
      this.footerLayout.setLifecycleOwner(lifecycleOwner);
      this.vehicleLayout.setLifecycleOwner(lifecycleOwner);
      this.actionLayout.setLifecycleOwner(lifecycleOwner);
      this.listHeaderLayout.setLifecycleOwner(lifecycleOwner);
      this.parkingVoucherLayout.setLifecycleOwner(lifecycleOwner);
      this.durationLayout.setLifecycleOwner(lifecycleOwner);
      this.contentLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
      executeBindingsOn(this.personalDetailsLayout);
      executeBindingsOn(this.toolbarLayout);
      executeBindingsOn(this.footerLayout);
      executeBindingsOn(this.vehicleLayout);
      executeBindingsOn(this.actionLayout);
      executeBindingsOn(this.listHeaderLayout);
      executeBindingsOn(this.parkingVoucherLayout);
      executeBindingsOn(this.durationLayout);
      executeBindingsOn(this.contentLayout);
   }
}
