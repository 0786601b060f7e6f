/*
 * Abstract data binding that keeps an image view, three text views and a constraint container for
 * a card layout. It declares no observable fields, and the binding logic lives in subclasses such
 * as FiveViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Arguments come in the order view, image, three texts, container, component, and thirdText is
     * stored as textView.
     */
    public CardBinding(View view, AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, ConstraintLayout container, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.container = container;
        this.imageView = imageView;
        this.secondText = secondText;
        this.textView = thirdText;
    }
}
