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
    * Set through setMessage and may be null.
    */
   public String boundText;

   public MessageTextBaseBinding(DataBindingComponent component, View root, View separator, MaterialTextView messageView) {
      // No local field slots. MessageTextBinding.r() always returns false.
      super(component, root, 0);
      this.separator = separator;
      this.messageView = messageView;
   }

   public abstract void setMessage(String message);
}
