package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it.
   */
  public String text;

  public TextItemBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setText(@Nullable String text);
}
