/*
 * Abstract data-binding base for a checkout card, holding a title text, two buttons, the card and
 * two nested bindings for included toolbar and details layouts, while subclasses supply the
 * binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutActionsBinding extends ViewDataBinding {
   @NonNull
   public final ImageBaseBinding toolbarLayout;
   @NonNull
   public final MaterialCardView cardView;
   /**
    * Nested binding of an included layout, so its pending work is tracked apart from this one's.
    */
   @NonNull
   public final ContentLayoutBinding detailsLayout;
   @NonNull
   public final MaterialTextView titleText;
   @NonNull
   public final MaterialButton primaryButton;
   @NonNull
   public final MaterialButton secondaryButton;

   public CheckoutActionsBinding(DataBindingComponent bindingComponent, View root, ImageBaseBinding toolbarLayout, MaterialCardView cardView, ContentLayoutBinding detailsLayout, MaterialTextView titleText, MaterialButton primaryButton, MaterialButton secondaryButton) {
      // The 1 tells ViewDataBinding to reserve one slot for observed local fields.
      super(bindingComponent, root, 1);
      this.toolbarLayout = toolbarLayout;
      this.cardView = cardView;
      this.detailsLayout = detailsLayout;
      this.titleText = titleText;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }
}
