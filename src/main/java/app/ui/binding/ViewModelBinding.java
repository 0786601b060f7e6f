/*
 * Holds an icon and title and subtitle text views, plus a view model variable that subclasses
 * receive through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.review.ListingDetailsViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Starts null and, unlike the view fields, is not final.
   */
  public ListingDetailsViewModel viewModel;

  public ViewModelBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView iconView, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    // One local field is registered, which gives subclasses slot 0 for observing an observable
    // object.
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ListingDetailsViewModel viewModel);
}
