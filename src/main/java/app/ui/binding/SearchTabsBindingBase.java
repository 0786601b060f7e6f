/*
 * Holds the three included tab bindings of layout_listing_tabs and the three strings shown in
 * them, with static inflate and bind factories for that layout. The overloads without a component
 * pass DataBindingUtil's default component to the ones that take one, which call ViewDataBinding
 * with R.layout.layout_listing_tabs. The three setters are abstract; SearchTabsBindingImpl stores
 * each string, flags its bit and requests a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SearchTabsBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Always 0, set once in the static block.
    */
   public static final int NONE;
   @NonNull
   public final MessageTextBaseBinding firstTab;
   @NonNull
   public final MessageTextBaseBinding secondTab;
   @NonNull
   public final MessageTextBaseBinding thirdTab;
   /**
    * Written only by the setters and read at the start of each binding pass.
    */
   public String firstText;
   public String secondText;
   public String thirdText;

   static {
      NONE = 0;
   }

   public SearchTabsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageTextBaseBinding firstTab, MessageTextBaseBinding secondTab, MessageTextBaseBinding thirdTab) {
      // The 3 reserves local slots 0 to 2, matching the three cases of onFieldChange in
      // SearchTabsBindingImpl.
      super(bindingComponent, root, 3);
      this.firstTab = firstTab;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
   }

   public abstract void setFirstText(String text);

   public abstract void setSecondText(String text);

   public abstract void setThirdText(String text);

   // Static members in the form generated binding classes have, keyed to layout layout_listing_tabs.
   @androidx.annotation.NonNull
   public static SearchTabsBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchTabsBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<SearchTabsBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_listing_tabs, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SearchTabsBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SearchTabsBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // No parent and no attaching; the caller places the root view.
      return androidx.databinding.ViewDataBinding.<SearchTabsBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_listing_tabs, null, false, component);
   }

   /**
    * Wraps a view already inflated from layout_listing_tabs.
    */
   public static SearchTabsBindingBase bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchTabsBindingBase bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      return (SearchTabsBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.layout_listing_tabs);
   }
}
