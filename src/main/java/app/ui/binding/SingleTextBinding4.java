/*
 * Holds a single text view, label, with no observable fields; TitleOnlyBinding supplies the view
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  public SingleTextBinding4(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
