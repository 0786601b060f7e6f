/*
 * Declares the promo input form, the submit button and a PromotionsViewModel variable for
 * fragment_add_promo, and leaves the binding logic to the subclass. All inflate and bind overloads
 * delegate to the ViewDataBinding helpers with this layout's id. On its first executeBindings the
 * subclass attaches a listener to inputPromo that reads mViewModel whenever it runs, so the view
 * model may be set before or after that pass. While mViewModel is null the text is not stored, and
 * text equal to the current promo code is not written again.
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
 * Data binding of layout fragment_add_promo: the views its callers use, and the variables they set.
 * The concrete class is FragmentAddPromoBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentAddPromoBinding extends ViewDataBinding {
  @NonNull
  public final com.soldevex.common.ui.widget.LabelledInputForm inputPromo;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  /**
   * Read by the subclass's promo listener at each call rather than captured once, so replacing it
   * sends later edits to the new view model.
   */
  @Nullable
  protected com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel mViewModel;

  /**
   * inputPromo and submitButton are found by id in the subclass constructor, before any binding
   * pass runs.
   */
  protected FragmentAddPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.soldevex.common.ui.widget.LabelledInputForm inputPromo, com.google.android.material.button.MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPromo = inputPromo;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel viewModel);

  @Nullable
  public com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPromoBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_add_promo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPromoBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_add_promo, null, false, component);
  }

  public static FragmentAddPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPromoBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_add_promo);
  }
}
