package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Abstract holder of a title and a subtitle text view, both assigned once in the constructor.
 */
public abstract class TwoLabelBinding extends o_2 {

   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView titleText;

   public TwoLabelBinding(f_2 bindingComponent, View root, AppCompatTextView subtitleText, AppCompatTextView titleText) {
      super(5, root, bindingComponent);
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }
}
