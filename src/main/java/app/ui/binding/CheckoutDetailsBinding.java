/*
 * Declares the view fields and variable setters shared by bindings of the checkout_details layout.
 * The views are a card header include, an opt-in check box, two rows, an info icon, four input
 * fields, a spinner include, a progress bar, a content include, a footer row with a submit button
 * and five text views. Subclasses implement setViewModel and setDetails, which take a
 * date-selection formatter and a login-flow view model. The static inflate and bind helpers create
 * or attach an instance for that layout through the data binding library, using its default
 * component when none is given.
 */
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
     * Neither field is assigned by this constructor, so both start null until a subclass stores a
     * variable.
     */
    public LoginFlowView priceModel;
    public DateSelectionFormatter viewModel;

    public CheckoutDetailsBinding(DataBindingComponent bindingComponent, View root, BaseDrawableBinding includeCardHeader, AppCompatCheckBox optInCheckBox, LinearLayout firstRow, LinearLayout secondRow, AppCompatImageView infoIcon, NewInputField firstInput, NewInputField secondInput, NewInputField thirdInput, NewInputField fourthInput, SpinnerFieldBinding spinnerField, ProgressBar progressBar, ContentBinding content, LinearLayout footerRow, AppCompatButton submitButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView labelText, AppCompatTextView hintText, AppCompatTextView errorText) {
        // 9 is the number of local field slots a subclass can register for observation.
        super(bindingComponent, root, 9);
        this.includeCardHeader = includeCardHeader;
        this.optInCheckBox = optInCheckBox;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.infoIcon = infoIcon;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.spinnerField = spinnerField;
        this.progressBar = progressBar;
        this.content = content;
        this.footerRow = footerRow;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(DateSelectionFormatter dateSelectionFormatter);

    public abstract void setDetails(LoginFlowView loginFlowView);

   // Static members in the form generated binding classes have, keyed to layout checkout_details.
   @androidx.annotation.NonNull
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates to the component-taking overload with the library's default component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates checkout_details, attaching it to root only when attachToRoot is
      // true. It returns the binding created for that layout, typed by the explicit generic
      // argument.
      return androidx.databinding.ViewDataBinding.<CheckoutDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.checkout_details, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static CheckoutDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // There is no parent and no attach, so no parent layout parameters are applied to the
      // inflated root.
      return androidx.databinding.ViewDataBinding.<CheckoutDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.checkout_details, null, false, component);
   }

   public static CheckoutDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CheckoutDetailsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an already inflated checkout_details view; the cast assumes the library created a
      // binding of this type for it.
      return (CheckoutDetailsBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.checkout_details);
   }
}
