/*
 * Holds the icon and label views of an icon-with-label layout. The 0 passed to the superclass
 * means it observes no fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class IconLabelBindingBase extends androidx.databinding.ViewDataBinding {
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final AppCompatTextView labelView;

   public IconLabelBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView labelView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelView = labelView;
   }
}
