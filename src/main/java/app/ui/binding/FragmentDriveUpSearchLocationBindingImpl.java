package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.places.search.DriveUpSearchLocationViewModel;

/**
 * Concrete binding of FragmentDriveUpSearchLocationBinding for layout fragment_drive_up_search_location. The views
 * are found by id in the inflated layout; the keypad section (toolbar_layout, its views tagged binding_0 to
 * binding_12) is a contained KeypadBinding that receives the view model.
 */
public class FragmentDriveUpSearchLocationBindingImpl extends FragmentDriveUpSearchLocationBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public FragmentDriveUpSearchLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0,
            (android.widget.FrameLayout) root.findViewById(com.soldevex.jp.R.id.content_frame),
            (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.logo_image),
            (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.bottom_sheet),
            (com.google.android.material.appbar.AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            new KeypadBinding(bindingComponent, root.findViewById(com.soldevex.jp.R.id.toolbar_layout)),
            (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_image),
            (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.soldevex.jp.R.id.results_list),
            (android.widget.ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.empty_view),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.network_error));
      setContainedBinding(this.toolbarLayout);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      toolbarLayout.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return toolbarLayout.hasPendingBindings();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable DriveUpSearchLocationViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
      // The keypad appends to and clears the same view model's query.
      if ((dirtyFlags & 0x3L) != 0) {
         toolbarLayout.setViewModel(mViewModel);
      }
      executeBindingsOn(toolbarLayout);
   }
}
