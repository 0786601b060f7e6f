/*
 * Declares the data binding for row_listing_media: a media image, an icon, a caption, and one
 * nullable Integer variable, state. The static overloads inflate or bind through ViewDataBinding
 * with this layout id and return the concrete RowListingMediaBindingImpl. Callers then set state
 * through setState, and getState returns the stored mState.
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
 * Data binding of layout row_listing_media: the views its callers use, and the variables they set.
 * The concrete class is RowListingMediaBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowListingMediaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMedia;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView caption;

  /**
   * Backing value of the state variable, null until a subclass assigns it; getState reads it
   * directly.
   */
  @Nullable
  protected java.lang.Integer mState;

  protected RowListingMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgMedia, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMedia = imgMedia;
    this.icon = icon;
    this.caption = caption;
  }

  /**
   * Abstract because the concrete subclass defines what setting state does; getState sees the new
   * value only if that implementation writes mState.
   */
  public abstract void setState(@Nullable java.lang.Integer state);

  @Nullable
  public java.lang.Integer getState() {
    return mState;
  }

  @NonNull
  public static RowListingMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListingMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowListingMediaBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_listing_media, root, attachToRoot, component);
  }

  @NonNull
  public static RowListingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListingMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<RowListingMediaBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_listing_media, null, false, component);
  }

  public static RowListingMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListingMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the cast narrows the
    // result to this type.
    return (RowListingMediaBinding) bind(component, view, com.soldevex.jp.R.layout.row_listing_media);
  }
}
