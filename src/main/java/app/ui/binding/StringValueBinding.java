/*
 * Abstract data binding for layout string_value that carries one public text value and an abstract
 * setText for subclasses such as StringTextBinding. The static overloads fill in
 * DataBindingUtil.getDefaultComponent when no component is given. They pass the string_value
 * layout id to ViewDataBinding.inflateInternal or bind and cast the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public abstract void setText(String text);

    /**
     * Written by StringTextBinding.setText and read by its executeBindings. Assigning it directly
     * sets no dirty bit, so the view is not refreshed.
     */
    public String text;

    /**
     * Takes the count first and the component last and reorders them for ViewDataBinding's
     * constructor; StringTextBinding passes 0.
     */
    public StringValueBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

   // Static members in the form generated binding classes have, keyed to layout string_value.
   @androidx.annotation.NonNull
   public static StringValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static StringValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout string_value under root, attaching it when attachToRoot is true, and casts
      // the result.
      return androidx.databinding.ViewDataBinding.<StringValueBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.string_value, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static StringValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static StringValueBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<StringValueBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.string_value, null, false, component);
   }

   public static StringValueBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static StringValueBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an already inflated view, and the cast of the returned binding is unchecked.
      return (StringValueBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.string_value);
   }
}
