package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the three tab bindings and their label strings. Subclasses decide how the strings reach
 * the tabs.
 */
public abstract class SearchTabsBindingBase extends androidx.databinding.ViewDataBinding {
   public static final int NONE;
   @NonNull
   public final MessageTextBaseBinding firstTab;
   @NonNull
   public final MessageTextBaseBinding secondTab;
   @NonNull
   public final MessageTextBaseBinding thirdTab;
   public String firstText;
   public String secondText;
   public String thirdText;

   static {
      NONE = 0;
   }

   /**
    * The 3 passed to the superclass matches the three localFieldId cases, 0 to 2, that
    * SearchTabsBindingImpl.r handles.
    */
   public SearchTabsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageTextBaseBinding firstTab, MessageTextBaseBinding secondTab, MessageTextBaseBinding thirdTab) {
      super(bindingComponent, root, 3);
      this.firstTab = firstTab;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
   }

   public abstract void setFirstText(String text);

   public abstract void setSecondText(String text);

   public abstract void setThirdText(String text);
}
