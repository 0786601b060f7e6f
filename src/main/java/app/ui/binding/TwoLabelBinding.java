/*
 * Abstract binding holding a subtitle and a title text view. The constructor takes the subtitle
 * first and reserves five observable local fields for the implementing subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView titleText;

   public TwoLabelBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView subtitleText, AppCompatTextView titleText) {
      super(bindingComponent, root, 5);
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }
}
