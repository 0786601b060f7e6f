package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;

/**
 * Concrete binding of RefreshableWebBinding for layout refreshable_web. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class RefreshableWebBindingImpl extends RefreshableWebBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public RefreshableWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.action_button),
            (SwipeRefreshLayout) root.findViewById(com.soldevex.jp.R.id.refresh_layout),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.footer_layout),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.message_text),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (WebView) root.findViewById(com.soldevex.jp.R.id.web_view));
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
