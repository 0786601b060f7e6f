/*
 * Declares the data binding of the landing action row layout: three views held as public final
 * fields, a nullable click listener kept for the concrete binding to apply, and static inflate and
 * bind factories. Every inflate overload ends in ViewDataBinding.inflateInternal with the row's
 * layout id, and every bind overload ends in ViewDataBinding.bind, so the data-binding mapper
 * picks the concrete class. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setClickListener is abstract, so storing the listener and
 * applying it to views is left to the subclass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout layout_landing_action_row: the views its callers use, and the variables they set.
 * The concrete class is LandingActionRowBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class LandingActionRowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View topDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  /**
   * Written by the subclass's setClickListener and read back by getClickListener; null until a
   * listener is set.
   */
  @Nullable
  protected android.view.View.OnClickListener mClickListener;

  protected LandingActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View topDivider, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LandingActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingActionRowBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_landing_action_row, root, attachToRoot, component);
  }

  @NonNull
  public static LandingActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row inflates detached, and layout params that would come from a
    // parent are not generated.
    return ViewDataBinding.<LandingActionRowBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_landing_action_row, null, false, component);
  }

  public static LandingActionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingActionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a LandingActionRowBinding for this layout id.
    return (LandingActionRowBinding) bind(component, view, com.soldevex.jp.R.layout.layout_landing_action_row);
  }
}
