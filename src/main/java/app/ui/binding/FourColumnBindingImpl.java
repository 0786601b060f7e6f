package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * The options sheet's binding (layout dialog_sheet, SheetDialog): title (labelFour), message (labelThree), its
 * buttons (columnTwo), the extra buttons' header (labelTwo) and extra buttons (columnThree). No variables.
 */
public class FourColumnBindingImpl extends FourColumnBinding {

    public FourColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (LinearLayout) root.findViewById(com.soldevex.jp.R.id.column_one),
                (LinearLayout) root.findViewById(com.soldevex.jp.R.id.column_two),
                (LinearLayout) root.findViewById(com.soldevex.jp.R.id.column_three),
                (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_one),
                (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_two),
                (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_three),
                (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_four));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
