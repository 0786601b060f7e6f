package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;

/**
 * Concrete binding of WebViewBinding for layout web_view. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class WebViewBindingImpl extends WebViewBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.app_compat_button),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.linear_layout),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.constraint_layout),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.app_compat_text_view),
            (WebView) root.findViewById(com.soldevex.jp.R.id.web_view2));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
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
