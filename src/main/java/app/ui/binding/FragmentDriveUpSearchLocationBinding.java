package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.places.search.DriveUpSearchLocationViewModel;

/**
 * Data binding of layout fragment_drive_up_search_location (the drive-up location search sheet): the views its
 * fragment and the fragment's callbacks use, and the view model it sets. The concrete class is
 * FragmentDriveUpSearchLocationBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentDriveUpSearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentFrame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final DetailSummaryBinding toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultsList;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView networkError;

  @Nullable
  protected DriveUpSearchLocationViewModel mViewModel;

  protected FragmentDriveUpSearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentFrame, androidx.appcompat.widget.AppCompatImageView logoImage,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView titleText, DetailSummaryBinding toolbarLayout,
      androidx.appcompat.widget.AppCompatImageView iconImage, androidx.recyclerview.widget.RecyclerView resultsList,
      android.widget.ProgressBar progress, androidx.appcompat.widget.AppCompatTextView emptyView,
      androidx.appcompat.widget.AppCompatTextView networkError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.logoImage = logoImage;
    this.bottomSheet = bottomSheet;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.iconImage = iconImage;
    this.resultsList = resultsList;
    this.progress = progress;
    this.emptyView = emptyView;
    this.networkError = networkError;
  }

  public abstract void setViewModel(@Nullable DriveUpSearchLocationViewModel viewModel);

  @Nullable
  public DriveUpSearchLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDriveUpSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDriveUpSearchLocationBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_drive_up_search_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDriveUpSearchLocationBinding bind(@NonNull View view) {
    return (FragmentDriveUpSearchLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.fragment_drive_up_search_location);
  }
}
