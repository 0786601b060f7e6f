/*
 * An abstract data binding for a row with one text label and two text variables. Subclasses
 * implement the setters, which accept any CharSequence or null, while the fields hold Strings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRowInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;

    public String text1;

    public String text2;

    public LayoutRowInfoBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView label) {
        // No observable local fields are reserved.
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    public abstract void setText1(@Nullable CharSequence text1);

    public abstract void setText2(@Nullable CharSequence text2);
}
