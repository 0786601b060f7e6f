/*
 * Declares a progress bar and an icon with two nullable values, a Boolean and an Integer, that a
 * subclass binds. setIntegerValue and clearValues are left to that subclass, and the base reserves
 * no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Boxed, so null is a state of its own, apart from true and false.
     */
    public Boolean booleanValue;

    /**
     * Boxed as well; null means no value is set.
     */
    public Integer integerValue;

    static {
        INITIAL_VALUE = 0;
    }

    public ProgressIndicatorBinding(DataBindingComponent component, View root, ProgressBar progressBar, AppCompatImageView iconView) {
        super(component, root, 0);
        this.progressBar = progressBar;
        this.iconView = iconView;
    }

    public abstract void setIntegerValue(Integer value);

    public abstract void clearValues();
}
