/*
 * Abstract data-binding holder for the layout_search_result_list_tab layout: a separator view and
 * a message text view, with setMessage left to a subclass such as MessageTextBinding, which stores
 * the text in boundText and writes it to messageView. The static inflate and bind methods resolve
 * the layout through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MessageTextBaseBinding extends ViewDataBinding {

   @NonNull
   public final View separator;
   @NonNull
   public final MaterialTextView messageView;
   /**
    * Not final and initially null; MessageTextBinding.setMessage writes it and its executeBindings
    * reads it.
    */
   public String boundText;

   public MessageTextBaseBinding(DataBindingComponent component, View root, View separator, MaterialTextView messageView) {
      // Zero observable local fields: the message is a plain String, so only setMessage or
      // invalidateAll triggers a rebind.
      super(component, root, 0);
      this.separator = separator;
      this.messageView = messageView;
   }

   public abstract void setMessage(String message);

   /** The line under the tab (the separator view): the selected tab's green indicator, shown only while that tab is selected. */
   public View getGreenSelector() {
      // Returns the same view as the separator field; the two names reach one object.
      return separator;
   }

   // Static members in the form generated binding classes have, keyed to layout layout_search_result_list_tab.
   @androidx.annotation.NonNull
   public static MessageTextBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static MessageTextBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
      // as a child.
      return androidx.databinding.ViewDataBinding.<MessageTextBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_search_result_list_tab, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static MessageTextBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static MessageTextBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // No parent and no attaching, so the caller adds the returned root view.
      return androidx.databinding.ViewDataBinding.<MessageTextBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_search_result_list_tab, null, false, component);
   }

   public static MessageTextBaseBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MessageTextBaseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Wraps a view already inflated from this layout instead of inflating a new one.
      return (MessageTextBaseBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.layout_search_result_list_tab);
   }
}
