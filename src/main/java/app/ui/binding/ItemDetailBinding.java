package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;
import app.format.MessageFormatter;

/**
 * Abstract binding with two independent inputs, item and data. Subclasses implement both setters,
 * and each setter accepts null.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * This is a nested binding for an included header, not a view.
     */
    @NonNull
    public final StringValueBinding header;
    @NonNull
    public final AppCompatTextView text;

    public MessageFormatter item;

    public ListingDetailsHost data;

    public ItemDetailBinding(DataBindingComponent _bindingComponent, View _root,
            StringValueBinding header, AppCompatTextView text) {
        super(_bindingComponent, _root, 2);
        this.header = header;
        this.text = text;
    }

    public abstract void setItem(@Nullable MessageFormatter item);

    public abstract void setData(@Nullable ListingDetailsHost data);
}
