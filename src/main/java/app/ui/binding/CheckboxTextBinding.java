/*
 * Abstract data-binding base that exposes a check box and a description text view. A concrete
 * subclass supplies the binding logic and passes in views it has already located.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatTextView descriptionText;

    public CheckboxTextBinding(DataBindingComponent component, View view, AppCompatCheckBox checkBox, AppCompatTextView descriptionText) {
        // Zero observable local fields are reserved, so the base class tracks no observed objects
        // for this layout.
        super(component, view, 0);
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
    }
}
