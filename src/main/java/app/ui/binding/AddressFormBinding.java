/*
 * Holds typed references to the views of layout address_form, and gives each view a second field
 * name that points at the very same object. The constructor assigns each of its ten view arguments
 * to one primary field and to one alias field; thirdLabel feeds two aliases, promotion and
 * selectedOption. Instances come from the static inflate and bind methods, which go through
 * ViewDataBinding with the layout resource address_form and cast the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.common.ui.widget.NewInputField;

public abstract class AddressFormBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below, not at its declaration.
     */
    public static final int INITIAL_VALUE;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final NewInputField addressLine1Field;

    @NonNull
    public final NewInputField addressLine2Field;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final TextView statusText;

    // The same views under the names the airport lounge form (CheckoutStateBinder) binds them by:
    // the picker arrow, the two count fields, the two rows that open a picker and their labels.
    @NonNull
    public final AppCompatImageView chekcoutAncillaryDropDown;

    @NonNull
    public final NewInputField adults;

    @NonNull
    public final NewInputField inputChildrenCount;

    @NonNull
    public final ConstraintLayout promotionRow;

    @NonNull
    public final ConstraintLayout dateRow;

    @NonNull
    public final AppCompatTextView subheading;

    @NonNull
    public final AppCompatTextView headingTwo;

    @NonNull
    public final AppCompatTextView promotion;

    /** The chosen ancillary's name: the text of the promotion row. */
    @NonNull
    public final AppCompatTextView selectedOption;

    @NonNull
    public final TextView date;

    static {
        INITIAL_VALUE = 0;
    }

    public AddressFormBinding(DataBindingComponent component, View root, AppCompatImageView backIcon, ConstraintLayout headerLayout, NewInputField addressLine1Field, NewInputField addressLine2Field, ConstraintLayout bodyLayout, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, TextView statusText) {
        // The 0 is the count of observable slots, so this binding registers no observable objects
        // and receives no field-change callbacks.
        super(component, root, 0);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.addressLine1Field = addressLine1Field;
        this.addressLine2Field = addressLine2Field;
        this.bodyLayout = bodyLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.statusText = statusText;
        // From here on each alias takes the same reference as a primary field and no new lookup
        // happens. Because every field is final, an alias and its primary field always name one
        // view for the life of the binding.
        this.chekcoutAncillaryDropDown = backIcon;
        this.adults = addressLine1Field;
        this.inputChildrenCount = addressLine2Field;
        this.promotionRow = headerLayout;
        this.dateRow = bodyLayout;
        this.subheading = firstLabel;
        this.headingTwo = secondLabel;
        this.promotion = thirdLabel;
        // promotion and selectedOption both hold thirdLabel, so writing the promotion text and
        // writing the selected option's text change one view, and the later write is what shows.
        this.selectedOption = thirdLabel;
        this.date = statusText;
    }

   // Static members in the form generated binding classes have, keyed to layout address_form.
   @androidx.annotation.NonNull
   public static AddressFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Takes the default DataBindingComponent from DataBindingUtil and hands off to the
      // four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static AddressFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated layout is added to root; with false, root only
      // supplies layout parameters and may be null.
      return androidx.databinding.ViewDataBinding.<AddressFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.address_form, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static AddressFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static AddressFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the returned root has no container
      // layout parameters until the caller adds it somewhere.
      return androidx.databinding.ViewDataBinding.<AddressFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.address_form, null, false, component);
   }

   public static AddressFormBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AddressFormBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an already inflated view of layout address_form and casts the binding that
      // ViewDataBinding returns for it.
      return (AddressFormBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.address_form);
   }
}
