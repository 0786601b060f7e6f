/*
 * Concrete binding for the progress-details row. The constructor finds each child view under root
 * by id, passes them to ProgressDetailsBinding, and then tags the root with this binding. The
 * class declares no variables and binds no expressions, so every data-binding hook is empty or
 * returns false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The reviews summary row's binding (layout progress_details, ListingReviewsAdapter): its views found by id. No
 * variables; the adapter sets the views itself.
 */
public class ProgressDetailsBindingImpl extends ProgressDetailsBinding {

    public ProgressDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id the layout lacks, and casting null succeeds. A
        // missing view is therefore not reported here; it appears only when the matching field is
        // used.
        super(bindingComponent, root,
                (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
                (LinearLayout) root.findViewById(com.soldevex.jp.R.id.progress_row),
                (LinearProgressIndicator) root.findViewById(com.soldevex.jp.R.id.first_progress),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.first_label),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.first_value),
                (LinearProgressIndicator) root.findViewById(com.soldevex.jp.R.id.second_progress),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.second_label),
                (LinearProgressIndicator) root.findViewById(com.soldevex.jp.R.id.third_progress),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.third_label),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.fourth_label),
                (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.fifth_label));
        // Stores this binding as the root's tag, which lets DataBindingUtil.getBinding return it
        // for that view.
        setRootTag(root);
    }

    /**
     * There are no expressions to evaluate, so there is nothing to write into the views.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, because no variable or observable can leave work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * There is no dirty state to reset.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, which signals that this layout uses no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
