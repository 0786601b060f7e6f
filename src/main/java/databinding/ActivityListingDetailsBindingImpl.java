package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.review.ListingDetailsViewModel;
import app.searchparking.ui.BookingTextFormatter;
import app.ui.binding.ClickableActionsBinding;

/**
 * Concrete binding of ActivityListingDetailsBinding for layout activity_listing_details. The views are found by id
 * in the inflated layout; the included view-binding layouts are bound by their include ids, and the bottom bar
 * (the search times bar driven by the view model) is a contained data binding that receives the view model.
 */
public class ActivityListingDetailsBindingImpl extends ActivityListingDetailsBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ActivityListingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0,
            (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            LayoutListingDetailsHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.header_section)),
            LayoutSelectedResultSheetHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.selected_result_sheet_header)),
            LayoutSelectedEventResultSheetHeaderBinding.bind(root.findViewById(com.soldevex.jp.R.id.selected_event_result_sheet_header)),
            LayoutListingDetailsContentBinding.bind(root.findViewById(com.soldevex.jp.R.id.listing_content)),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.footer_text),
            new ClickableActionsBinding(bindingComponent, root.findViewById(com.soldevex.jp.R.id.bottom_bar)));
      setContainedBinding(this.bottomBar);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x4L;
      }
      bottomBar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return bottomBar.hasPendingBindings();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable ListingDetailsViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setTextFactory(@Nullable BookingTextFormatter textFactory) {
      this.mTextFactory = textFactory;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      bottomBar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // The bottom bar reads the same view model as this screen.
      if ((dirtyFlags & 0x5L) != 0) {
         bottomBar.setViewModel(mViewModel);
      }
      executeBindingsOn(bottomBar);
   }
}
