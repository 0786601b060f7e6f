/*
 * Declares the data binding for row_autocomplete_drive_up, which holds the binding of an included
 * badge layout and a title text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind; these let
 * the data-binding library create the concrete RowAutocompleteDriveUpBindingImpl. That subclass's
 * constructor finds both views by id and passes them up through the protected constructor here.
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
 * Data binding of layout row_autocomplete_drive_up: the views its callers use.
 * The concrete class is RowAutocompleteDriveUpBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowAutocompleteDriveUpBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout rather than a view, and the included layout's views
   * are reached through it.
   */
  @NonNull
  public final com.soldevex.core.databinding.LayoutLocationIdBadgeBinding badgeInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;


  protected RowAutocompleteDriveUpBinding(Object _bindingComponent, View _root, int _localFieldCount, com.soldevex.core.databinding.LayoutLocationIdBadgeBinding badgeInclude, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeInclude = badgeInclude;
    this.titleText = titleText;
  }


  @NonNull
  public static RowAutocompleteDriveUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteDriveUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAutocompleteDriveUpBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_drive_up, root, attachToRoot, component);
  }

  @NonNull
  public static RowAutocompleteDriveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteDriveUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<RowAutocompleteDriveUpBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_drive_up, null, false, component);
  }

  public static RowAutocompleteDriveUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAutocompleteDriveUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the library's general binding type; the layout id passed selects the
    // binding class.
    return (RowAutocompleteDriveUpBinding) bind(component, view, com.soldevex.jp.R.layout.row_autocomplete_drive_up);
  }
}
