/*
 * Base for the add-phone-number form binding, made of a fab, a title and a caption text, an input
 * form, a spinner and a coordinator layout, plus a settable AddPhoneNumberViewModel. The 3 passed
 * to ViewDataBinding is the number of observed local fields that subclasses track. Every static
 * inflate and bind method targets fragment_add_phone_number, and the shorter forms fill in the
 * default binding component and delegate. getBtnSubmit and getBtnPhoneInfo return the same views
 * as fab and titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.AddPhoneNumberViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    public AddPhoneNumberViewModel mViewModel;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final InputForm form;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final AppCompatTextView captionText;

    static {
        // DEFAULT_VALUE is fixed at 0 here.
        DEFAULT_VALUE = 0;
    }

    public SpinnerFormBinding(DataBindingComponent bindingComponent, View root,
            FloatingActionButton fab, AppCompatTextView titleText, CoordinatorLayout coordinatorLayout,
            InputForm form, Spinner spinner, AppCompatTextView captionText) {
        super(bindingComponent, root, 3);
        this.fab = fab;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.form = form;
        this.spinner = spinner;
        this.captionText = captionText;
    }

    public abstract void setViewModel(AddPhoneNumberViewModel viewModel);

    public final AddPhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    /** The fab that submits the number; it shows the submission in progress. */
    @NonNull
    public final FloatingActionButton getBtnSubmit() {
        return fab;
    }

    /** The title, whose click shows the phone number information. */
    @NonNull
    public final AppCompatTextView getBtnPhoneInfo() {
        return titleText;
    }

   // Static members in the form generated binding classes have, keyed to layout fragment_add_phone_number.
   @androidx.annotation.NonNull
   public static SpinnerFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Fetches the default component at call time, so a component set earlier through
      // DataBindingUtil is used.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Attaches the inflated view to root only when attachToRoot is true; root may be null.
      return androidx.databinding.ViewDataBinding.<SpinnerFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_add_phone_number, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SpinnerFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Gives no parent and does not attach, so the caller must place the returned root view.
      return androidx.databinding.ViewDataBinding.<SpinnerFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_add_phone_number, null, false, component);
   }

   public static SpinnerFormBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SpinnerFormBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds a view already inflated from fragment_add_phone_number and casts the result to this
      // base type.
      return (SpinnerFormBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.fragment_add_phone_number);
   }
}
