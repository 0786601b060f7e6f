/*
 * Declares a label and two MaterialTextViews for a data binding layout with no observable slots;
 * TextPanelBinding supplies the concrete behavior.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextPairBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    public TextPairBinding2(DataBindingComponent component, View root, TextView label, MaterialTextView firstText, MaterialTextView secondText) {
        // 0 observable slots: nothing in this layout is observed.
        super(component, root, 0);
        this.label = label;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
