/*
 * Abstract data-binding base that holds one MaterialTextView. It declares no variables, and the 0
 * passed to the parent means it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialTextView textView;

    public SingleTextBinding2(DataBindingComponent component, View root, MaterialTextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
