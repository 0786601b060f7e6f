/*
 * Base for a layout of two text views driven by a DateSelectionFormatter, a
 * DateSelectionController and a subtitle string, as DateTextBinding implements it. The three
 * variables live here as fields, while subclasses implement the setters that store them and
 * schedule a rebind. Every static inflate and bind method targets the text_pair layout, and the
 * shorter forms supply the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;

public abstract class TextPairBinding extends ViewDataBinding {
    /**
     * These three fields are written by the subclass setters and read in the subclass's
     * executeBindings; each is null until set.
     */
    public DateSelectionFormatter mFormatter;
    public DateSelectionController mViewModel;
    public String mSubtitle;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public TextPairBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        // One local field, which DateTextBinding uses for the controller's end-state LiveData.
        super(bindingComponent, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setFormatter(DateSelectionFormatter formatter);

    public abstract void setViewModel(DateSelectionController viewModel);

    public abstract void setSubtitle(String subtitle);

   // Static members in the form generated binding classes have, keyed to layout text_pair.
   @androidx.annotation.NonNull
   public static TextPairBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextPairBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Attaches the inflated view to root only when attachToRoot is true.
      return androidx.databinding.ViewDataBinding.<TextPairBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_pair, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TextPairBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextPairBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Returns a detached root view, since no parent is given.
      return androidx.databinding.ViewDataBinding.<TextPairBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_pair, null, false, component);
   }

   public static TextPairBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextPairBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Casts the binding found for an already inflated text_pair view.
      return (TextPairBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.text_pair);
   }
}
