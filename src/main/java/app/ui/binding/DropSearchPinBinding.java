/*
 * Declares the data-binding contract for the drop-search pin layout: seven child views as final
 * fields, and two nullable model variables, state and viewModel, both of type DropPinStateModel.
 * The inflate and bind factories go through ViewDataBinding, which creates the concrete subclass
 * registered for this layout. The setters are abstract, so that subclass decides how a new model
 * is stored and rebound. The getters here only read the protected fields the subclass writes. The
 * non-deprecated factories use the default component from DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout layout_drop_search_pin: the views its callers use, and the variables they set.
 * The concrete class is DropSearchPinBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DropSearchPinBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView captionText;

  @NonNull
  public final android.view.View topDivider;

  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pinImgArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pinImgEv;

  /**
   * The subclass writes this field in setState. It is null until a state is set.
   */
  @Nullable
  protected app.providers2.DropPinStateModel mState;

  /**
   * The subclass writes this field in setViewModel. It is null until a view model is set.
   */
  @Nullable
  protected app.providers2.DropPinStateModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed to
   * ViewDataBinding together with the binding component and the root.
   */
  protected DropSearchPinBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView avatarImage, androidx.appcompat.widget.AppCompatTextView captionText, android.view.View topDivider, android.view.View bottomDivider, androidx.appcompat.widget.AppCompatImageView pinImgArrow, androidx.appcompat.widget.AppCompatImageView pinImgEv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.captionText = captionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.pinImgArrow = pinImgArrow;
    this.pinImgEv = pinImgEv;
  }

  /**
   * The subclass stores the value in mState, marks it dirty and requests a rebind.
   */
  public abstract void setState(@Nullable app.providers2.DropPinStateModel state);

  /**
   * Returns the last value passed to setState, or null if none was passed.
   */
  @Nullable
  public app.providers2.DropPinStateModel getState() {
    return mState;
  }

  /**
   * The subclass stores the value in mViewModel, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable app.providers2.DropPinStateModel viewModel);

  @Nullable
  public app.providers2.DropPinStateModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DropSearchPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component. The returned binding's root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DropSearchPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it. The
    // result is typed as this abstract class because the concrete class is chosen by the
    // data-binding mapper.
    return ViewDataBinding.<DropSearchPinBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_drop_search_pin, root, attachToRoot, component);
  }

  @NonNull
  public static DropSearchPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DropSearchPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<DropSearchPinBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_drop_search_pin, null, false, component);
  }

  public static DropSearchPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DropSearchPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind creates the binding for this layout id over a view that is
    // already inflated. The cast assumes the view is this layout's root.
    return (DropSearchPinBinding) bind(component, view, com.soldevex.jp.R.layout.layout_drop_search_pin);
  }
}
