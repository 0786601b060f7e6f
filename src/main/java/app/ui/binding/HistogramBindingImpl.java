package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatButton;
import com.soldevex.histogram.BarChartView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.slider.RangeSlider;
import app.places.search.SearchFilterViewModel;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of HistogramBinding for layout histogram. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class HistogramBindingImpl extends HistogramBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public HistogramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar_layout),
            (BarChartView) root.findViewById(com.soldevex.jp.R.id.bar_chart),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.top_container),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.bottom_container),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.section_one),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.section_two),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.section_three),
            CheckRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.summary_include)),
            (FrameLayout) root.findViewById(com.soldevex.jp.R.id.content_frame),
            (RangeSlider) root.findViewById(com.soldevex.jp.R.id.price_slider),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (NestedScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_view),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.action_button),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar));
      setContainedBinding(this.bottom);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      this.bottom.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.bottom.hasPendingBindings()) {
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
   public void setViewModel(@Nullable SearchFilterViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.bottom.setLifecycleOwner(lifecycleOwner);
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
      executeBindingsOn(this.bottom);
   }
}
