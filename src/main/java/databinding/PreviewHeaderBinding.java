/*
 * Declares the data-binding type for the preview header: a numberText view and a number variable
 * whose setter each concrete subclass supplies. Every static inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout's id. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout layout_preview_header: the views its callers use, and the variables they set.
 * The concrete class is PreviewHeaderBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class PreviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView numberText;

  /**
   * Backing value for number. Subclasses write it in setNumber and getNumber reads it back; it
   * starts as null.
   */
  @Nullable
  protected java.lang.String mNumber;

  protected PreviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberText = numberText;
  }

  public abstract void setNumber(@Nullable java.lang.String number);

  @Nullable
  public java.lang.String getNumber() {
    return mNumber;
  }

  @NonNull
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so all inflation with a root
    // goes through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewHeaderBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_preview_header, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PreviewHeaderBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_preview_header, null, false, component);
  }

  public static PreviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) is the inherited ViewDataBinding helper, which asks the
    // data-binding mapper for the binding registered for this layout id. The result is then cast
    // to this type.
    return (PreviewHeaderBinding) bind(component, view, com.soldevex.jp.R.layout.layout_preview_header);
  }
}
