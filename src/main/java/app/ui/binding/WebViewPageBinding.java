/*
 * Concrete binding for a web page layout with an action button, bottom bar, content area, progress
 * bar, title and web view, and no bound variables. Constructing from a root looks the six views up
 * by id. The pending flag is the only state: invalidateAll sets it and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class WebViewPageBinding extends WebViewBinding {

   // Finds the views by id in the inflated layout web_view (the layouts here carry no binding tags).
   public WebViewPageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // findViewById returns null for an id missing from the tree, and that null is passed on as
      // the view.
      this(bindingComponent, root,
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.app_compat_button),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.linear_layout),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.constraint_layout),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar2),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.app_compat_text_view),
            (WebView) root.findViewById(com.soldevex.jp.R.id.web_view2));
      // Tags the root with this binding. No invalidateAll follows, so hasPendingBindings stays
      // false until a caller invalidates.
      setRootTag(root);
   }

    /**
     * Maps five layout ids to slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator, 1);
        sparseIntArray.put(R.id.fragmentTitle, 2);
        sparseIntArray.put(R.id.bottom_bar, 3);
        sparseIntArray.put(R.id.state_layout, 4);
        sparseIntArray.put(R.id.content_layout, 5);
    }

    public WebViewPageBinding(DataBindingComponent bindingComponent, View root, AppCompatButton ActionButton, LinearLayout BottomBar, ConstraintLayout Content, ProgressBar Loading, AppCompatTextView FragmentTitle, WebView FragmentWeb) {
        // Arguments go to WebViewBinding in this order: button, bottom bar, content, loading,
        // title, web view.
        super(bindingComponent, root, ActionButton, BottomBar, Content, Loading, FragmentTitle, FragmentWeb);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
