/*
 * Holds a text item whose single variable, text, is set through the abstract setText. Its
 * constructor takes the local field count first and the component last, as a plain Object, and
 * reorders them for ViewDataBinding. The static methods inflate or bind the layout with the
 * default component and return the mapped binding cast to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  /**
   * The variable field for the displayed text. It starts null and is not final.
   */
  public String text;

  public TextItemBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    // Reorders the arguments into ViewDataBinding's order of component, root, count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

   // Static members in the form generated binding classes have, keyed to layout text_item.
   @androidx.annotation.NonNull
   public static TextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default component set through DataBindingUtil, which is null if none was set.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<TextItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_item, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Creates a detached view tree, so the caller must add the root to a parent.
      return androidx.databinding.ViewDataBinding.<TextItemBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.text_item, null, false, component);
   }

   public static TextItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TextItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      return (TextItemBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.text_item);
   }
}
