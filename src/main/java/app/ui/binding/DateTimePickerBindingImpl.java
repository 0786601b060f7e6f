package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.compose.ui.platform.ComposeView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of DateTimePickerBinding for layout date_time_picker. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class DateTimePickerBindingImpl extends DateTimePickerBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public DateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (LottieAnimationView) root.findViewById(com.soldevex.jp.R.id.animation_view2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.title_view2),
            (MotionLayout) root.findViewById(com.soldevex.jp.R.id.motion_layout2),
            (NumberPicker) root.findViewById(com.soldevex.jp.R.id.number_picker2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.caption_view2),
            ChipFilterBinding.bind(root.findViewById(com.soldevex.jp.R.id.chip_filter_binding)),
            (LinearLayoutCompat) root.findViewById(com.soldevex.jp.R.id.linear_container2),
            (ComposeView) root.findViewById(com.soldevex.jp.R.id.compose_view2),
            (ScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_container2),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.confirm_button2),
            (View) root.findViewById(com.soldevex.jp.R.id.view),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.start_label2),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.end_label2),
            (TimePicker) root.findViewById(com.soldevex.jp.R.id.time_picker2));
      setContainedBinding(this.includeBinding);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      this.includeBinding.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.includeBinding.hasPendingBindings()) {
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
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includeBinding.setLifecycleOwner(lifecycleOwner);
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
      executeBindingsOn(this.includeBinding);
   }
}
