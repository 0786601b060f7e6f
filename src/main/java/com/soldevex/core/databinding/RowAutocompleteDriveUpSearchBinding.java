/*
 * Declares the data binding for row_autocomplete_drive_up_search, which exposes no child views and
 * no variables. Inflating or binding goes through ViewDataBinding's static helpers with this
 * layout id, and the library returns a RowAutocompleteDriveUpSearchBindingImpl, whose constructor
 * forwards here with zero observable fields. Callers use only what ViewDataBinding itself offers,
 * such as getRoot.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout row_autocomplete_drive_up_search: the views its callers use.
 * The concrete class is RowAutocompleteDriveUpSearchBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowAutocompleteDriveUpSearchBinding extends ViewDataBinding {


  /**
   * Only forwards to ViewDataBinding, since the layout has no views to capture.
   */
  protected RowAutocompleteDriveUpSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }


  @NonNull
  public static RowAutocompleteDriveUpSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteDriveUpSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component land in inflateInternal.
    return ViewDataBinding.<RowAutocompleteDriveUpSearchBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_drive_up_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowAutocompleteDriveUpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteDriveUpSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<RowAutocompleteDriveUpSearchBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_drive_up_search, null, false, component);
  }

  public static RowAutocompleteDriveUpSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAutocompleteDriveUpSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated; the layout id tells the library which
    // binding class to build.
    return (RowAutocompleteDriveUpSearchBinding) bind(component, view, com.soldevex.jp.R.layout.row_autocomplete_drive_up_search);
  }
}
