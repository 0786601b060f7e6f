package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.LoginFlowView;

import com.soldevex.common.ui.widget.NewInputField;

/**
 * Base binding for the checkout details form. Its four NewInputField and five AppCompatTextView
 * parameters share types, so their order matters.
 */
public abstract class CheckoutDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BaseDrawableBinding includeCardHeader;
    @NonNull
    public final NewInputField firstInput;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final NewInputField fourthInput;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final NewInputField secondInput;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final AppCompatCheckBox optInCheckBox;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SpinnerFieldBinding spinnerField;
    @NonNull
    public final ContentBinding content;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final NewInputField thirdInput;
    /**
     * Both variables are left null by the constructor until a subclass sets them.
     */
    public LoginFlowView priceModel;
    public DateSelectionFormatter viewModel;

    /**
     * Arguments are matched by position only. Swapping two same-typed ones, such as the input
     * fields or text views, compiles but binds the wrong views.
     */
    public CheckoutDetailsBinding(DataBindingComponent bindingComponent, View root, BaseDrawableBinding includeCardHeader2, AppCompatCheckBox optInCheckBox2, LinearLayout firstRow2, LinearLayout secondRow2, AppCompatImageView infoIcon2, NewInputField firstInput2, NewInputField secondInput2, NewInputField thirdInput2, NewInputField fourthInput2, SpinnerFieldBinding spinnerField2, ProgressBar progressBar2, ContentBinding content2, LinearLayout footerRow2, AppCompatButton submitButton2, AppCompatTextView titleText2, AppCompatTextView subtitleText2, AppCompatTextView labelText2, AppCompatTextView hintText2, AppCompatTextView errorText2) {
        // Reserves nine observed slots for subclasses.
        super(bindingComponent, root, 9);
        this.includeCardHeader = includeCardHeader2;
        this.optInCheckBox = optInCheckBox2;
        this.firstRow = firstRow2;
        this.secondRow = secondRow2;
        this.infoIcon = infoIcon2;
        this.firstInput = firstInput2;
        this.secondInput = secondInput2;
        this.thirdInput = thirdInput2;
        this.fourthInput = fourthInput2;
        this.spinnerField = spinnerField2;
        this.progressBar = progressBar2;
        this.content = content2;
        this.footerRow = footerRow2;
        this.submitButton = submitButton2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.labelText = labelText2;
        this.hintText = hintText2;
        this.errorText = errorText2;
    }

    /**
     * Supplies the form's view model; the implementation decides when views rebind.
     */
    public abstract void setViewModel(DateSelectionFormatter dateSelectionFormatter);

    /**
     * Supplies the details object held in priceModel.
     */
    public abstract void setDetails(LoginFlowView loginFlowView);

   // Static members in the form generated binding classes have, keyed to layout checkout_details.
   @androidx.annotation.NonNull
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<CheckoutDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.checkout_details, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<CheckoutDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.checkout_details, null, false, component);
   }

   public static CheckoutDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CheckoutDetailsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      return (CheckoutDetailsBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.checkout_details);
   }
}
