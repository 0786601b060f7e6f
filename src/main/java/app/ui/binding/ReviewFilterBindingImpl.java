package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import com.soldevex.common.ui.widget.CompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.FrameLayout;
import app.feature.review.LeaveReviewViewModel;
import android.widget.RadioGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ReviewFilterBinding for layout activity_leave_review. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ReviewFilterBindingImpl extends ReviewFilterBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ReviewFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (FrameLayout) root.findViewById(com.soldevex.jp.R.id.content_frame),
            (CoordinatorLayout) root,
            (AppCompatEditText) root.findViewById(com.soldevex.jp.R.id.search_input),
            (RadioGroup) root.findViewById(com.soldevex.jp.R.id.sort_group),
            (RadioGroup) root.findViewById(com.soldevex.jp.R.id.filter_group),
            (RadioGroup) root.findViewById(com.soldevex.jp.R.id.type_group),
            (CompatRatingBar) root.findViewById(com.soldevex.jp.R.id.rating_bar),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.apply_button),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable LeaveReviewViewModel data) {
      this.viewModel = data;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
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
   }
}
