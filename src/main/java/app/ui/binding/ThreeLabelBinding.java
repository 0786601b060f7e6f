/*
 * Abstract data binding holding three MaterialTextViews and declaring no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ThreeLabelBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView secondText;
    @NonNull
    public final MaterialTextView thirdText;
    @NonNull
    public final MaterialTextView firstText;

    /**
     * Parameters run second, third, first, the same order as the fields, so callers must pass the
     * views in that order.
     */
    public ThreeLabelBinding(DataBindingComponent bindingComponent, View view, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView firstText) {
        super(bindingComponent, view, 0);
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstText = firstText;
    }
}
