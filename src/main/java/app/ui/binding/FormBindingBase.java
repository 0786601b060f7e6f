/*
 * Abstract data-binding base for a booking row that exposes four icon-and-label child bindings
 * (first, last, email, phone), a divider content include and a primary text view. Concrete
 * subclasses supply setHeaderModel and setButtonModel. inflate creates an instance from the
 * row_standard_booking layout through the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.providers2.BookingState;
import app.searchparking.ui.BookingTextFormatter;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int INITIAL_STATE = 0;

    @NonNull
    public final IconLabelBinding firstField;
    @NonNull
    public final IconLabelBinding lastField;
    @NonNull
    public final AppCompatTextView primaryField;
    @NonNull
    public final IconLabelBinding phoneField;
    @NonNull
    public final ContentBinding dividerView;
    @NonNull
    public final IconLabelBinding emailField;
    public BookingTextFormatter headerModel;
    public BookingState.Standard buttonModel;
    /**
     * The arguments put dividerView third and primaryField last, unlike the field order, so each
     * view must be passed in this sequence.
     */
    public FormBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, IconLabelBinding firstField, IconLabelBinding lastField, ContentBinding dividerView, IconLabelBinding emailField, IconLabelBinding phoneField, AppCompatTextView primaryField) {
        // The 6 is the observable-field count handed to ViewDataBinding, which fixes how many
        // observed values a subclass can register.
        super(bindingComponent, root, 6);
        this.firstField = firstField;
        this.lastField = lastField;
        this.dividerView = dividerView;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.primaryField = primaryField;
    }

    public abstract void setHeaderModel(BookingTextFormatter model);

    public abstract void setButtonModel(BookingState.Standard model);

    // Static member in the form generated binding classes have, keyed to layout row_standard_booking.
    @NonNull
    public static FormBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<FormBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.row_standard_booking, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
