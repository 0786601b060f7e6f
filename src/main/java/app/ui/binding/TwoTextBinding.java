/*
 * Base binding for the two_text layout, holding its title and subtitle text views plus a
 * DateSelectionFormatter and a DateSelectionController that subclasses set through the abstract
 * setters. The super call reserves two observable slots, which the concrete binding uses for the
 * controller's end and start LiveData. The static methods inflate the layout or bind an existing
 * view, going through the library's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * These are set by the subclass setters, which also mark dirty bits. Assigning the fields
     * directly changes nothing on screen until some other bit triggers a rebind.
     */
    public DateSelectionFormatter formatter;
    public DateSelectionController viewModel;

    public abstract void setFormatter(DateSelectionFormatter dateSelectionFormatter);

    public abstract void setViewModel(DateSelectionController dateSelectionController);

    public TwoTextBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // The count 2 must cover every slot a subclass registers; PriceSummaryBinding uses slots 0
        // and 1.
        super(dataBindingComponent, view, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

   // Static members in the form generated binding classes have, keyed to layout two_text.
   @androidx.annotation.NonNull
   public static TwoTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TwoTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated view is added to root; with false, root only supplies
      // layout parameters.
      return androidx.databinding.ViewDataBinding.<TwoTextBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.two_text, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TwoTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TwoTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent, so layout parameters on the layout's root element are not
      // applied.
      return androidx.databinding.ViewDataBinding.<TwoTextBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.two_text, null, false, component);
   }

   public static TwoTextBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TwoTextBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Expects a view inflated from two_text, and the cast then yields the concrete binding
      // created for it.
      return (TwoTextBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.two_text);
   }
}
