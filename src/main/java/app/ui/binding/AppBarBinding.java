/*
 * Holds the app bar layout, its title text and its toolbar as final references, so that a subclass
 * can style them during its own binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AppBarBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public AppBarBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, MaterialTextView titleText, Toolbar toolbar) {
    // Passing zero local fields means ViewDataBinding tracks no observable objects, so a rebind
    // happens only when a subclass invalidates itself.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
