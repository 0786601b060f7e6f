/*
 * Declares the data binding for row_autocomplete_search_result, which holds three text views named
 * first, second and third. The inflate and bind overloads reach ViewDataBinding's static helpers
 * with this layout id, and the library builds RowAutocompleteSearchResultBindingImpl. That
 * subclass's constructor finds first_text, second_text and third_text by id and passes them, in
 * that order, to the protected constructor here. The fields are final, so a binding keeps the same
 * views for its whole life.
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
 * Data binding of layout row_autocomplete_search_result: the views its callers use.
 * The concrete class is RowAutocompleteSearchResultBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowAutocompleteSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView thirdText;


  /**
   * Argument order matters: the three text views are assigned by position, so swapping them in a
   * subclass call would swap the fields.
   */
  protected RowAutocompleteSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText, androidx.appcompat.widget.AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }


  @NonNull
  public static RowAutocompleteSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library, which attaches the inflated row to root when it is
    // true.
    return ViewDataBinding.<RowAutocompleteSearchResultBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static RowAutocompleteSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowAutocompleteSearchResultBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_autocomplete_search_result, null, false, component);
  }

  public static RowAutocompleteSearchResultBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAutocompleteSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAutocompleteSearchResultBinding) bind(component, view, com.soldevex.jp.R.layout.row_autocomplete_search_result);
  }
}
