/*
 * Abstract binding for a search info row with title, label, value and hint texts, leading and
 * trailing icons, and two bound variables, filterState and searchInfo, whose setters a subclass
 * implements. The static inflate and bind methods all lead into ViewDataBinding with layout
 * search_info. They use the default DataBindingComponent unless a component is passed to one of
 * the deprecated overloads.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import app.booking.datepicker.DateSelectionController;

public abstract class SearchInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Both variables are public and non-final and may be null, as the setter parameters allow.
     */
    public DateSelectionController filterState;
    public DateSelectionFormatter searchInfo;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView hintText;

    public SearchInfoBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView titleText, AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon, AppCompatTextView valueText,
            AppCompatTextView labelText, AppCompatTextView hintText) {
        // 2 is the number of local field ids a subclass may register for observed objects.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    public abstract void setSearchInfo(@Nullable DateSelectionFormatter searchInfo);

    public abstract void setFilterState(@Nullable DateSelectionController filterState);

   // Static members in the form generated binding classes have, keyed to layout search_info.
   @androidx.annotation.NonNull
   public static SearchInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component, so a component set through DataBindingUtil is used
      // here.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates search_info under root, attaches it only when attachToRoot is true, and returns
      // the binding created for it.
      return androidx.databinding.ViewDataBinding.<SearchInfoBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.search_info, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SearchInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With a null parent, the layout attributes on the root view of search_info are not applied.
      return androidx.databinding.ViewDataBinding.<SearchInfoBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.search_info, null, false, component);
   }

   public static SearchInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchInfoBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Finds or creates the binding for an already inflated search_info view. The cast throws
      // ClassCastException if the binding found is not a SearchInfoBinding.
      return (SearchInfoBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.search_info);
   }
}
