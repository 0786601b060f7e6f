/*
 * Declares the data binding for row_autocomplete_location, with an image view and a text view. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding's helpers, which yield
 * the concrete RowAutocompleteLocationBindingImpl. Its constructor looks up image_view and
 * text_view by id and hands them to the protected constructor here, which stores them in the
 * public fields.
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
 * Data binding of layout row_autocomplete_location: the views its callers use.
 * The concrete class is RowAutocompleteLocationBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowAutocompleteLocationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by id.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;


  /**
   * _localFieldCount is the number of observed fields, which the concrete subclass passes as 0.
   */
  protected RowAutocompleteLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }


  @NonNull
  public static RowAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAutocompleteLocationBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_location, root, attachToRoot, component);
  }

  @NonNull
  public static RowAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row root comes back unattached and without parent layout params.
    return ViewDataBinding.<RowAutocompleteLocationBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_location, null, false, component);
  }

  public static RowAutocompleteLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAutocompleteLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the layout id selects which binding class is built.
    return (RowAutocompleteLocationBinding) bind(component, view, com.soldevex.jp.R.layout.row_autocomplete_location);
  }
}
