package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Has no bindable variables. r() always returns false, so only invalidateAll() ever raises a flag.
 */
public final class ProgressButtonBinding extends ButtonProgressBinding {

   // Finds the views by id in the inflated layout button_progress (the layouts here carry no binding tags).
   public ProgressButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.action_button2),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar2),
            (TextView) root.findViewById(com.soldevex.jp.R.id.message_view2));
      setRootTag(root);
   }

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(com.soldevex.jp.R.id.progress_button_view_1, 1);
        viewsWithIds.put(com.soldevex.jp.R.id.progress_button_view_2, 2);
        viewsWithIds.put(com.soldevex.jp.R.id.progress_button_view_3, 3);
        viewsWithIds.put(com.soldevex.jp.R.id.progress_button_view_4, 4);
    }

    /**
     * Nothing is bound here. The flags are just cleared, so hasPendingBindings() reports false until the next invalidateAll().
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bit 1 is the only value dirtyFlags ever holds besides 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ProgressButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatButton button, ProgressBar progressBar, TextView textView) {
        super(bindingComponent, view, button, progressBar, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
