/*
 * Abstract data binding for the activity_leave_review layout. It holds the app bar, search input,
 * three radio groups, rating bar, apply button and toolbar, plus a LeaveReviewViewModel variable
 * set through setViewModel. Its static inflate and bind methods create or find the binding for
 * that layout. Each overload without a component passes DataBindingUtil's default one to the
 * overload that takes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.soldevex.common.ui.widget.CompatRatingBar;

import app.feature.review.LeaveReviewViewModel;

public abstract class ReviewFilterBinding extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBar;
	@NonNull
	public final FrameLayout contentFrame;
	@NonNull
	public final CoordinatorLayout coordinator;
	@NonNull
	public final AppCompatEditText searchInput;
	@NonNull
	public final RadioGroup sortGroup;
	@NonNull
	public final RadioGroup filterGroup;
	@NonNull
	public final RadioGroup typeGroup;
	@NonNull
	public final CompatRatingBar ratingBar;
	@NonNull
	public final AppCompatButton applyButton;
	@NonNull
	public final Toolbar toolbar;
	public static final int NONE = 0;
	/**
	 * Starts as null and holds the model a subclass stores in setViewModel.
	 */
	public LeaveReviewViewModel viewModel;

	public ReviewFilterBinding(DataBindingComponent component, View root, AppBarLayout appBar, FrameLayout contentFrame, CoordinatorLayout coordinator, AppCompatEditText searchInput, RadioGroup sortGroup, RadioGroup filterGroup, RadioGroup typeGroup, CompatRatingBar ratingBar, AppCompatButton applyButton, Toolbar toolbar) {
		// The base class tracks three observable local fields for this binding.
		super(component, root, 3);
		this.appBar = appBar;
		this.contentFrame = contentFrame;
		this.coordinator = coordinator;
		this.searchInput = searchInput;
		this.sortGroup = sortGroup;
		this.filterGroup = filterGroup;
		this.typeGroup = typeGroup;
		this.ratingBar = ratingBar;
		this.applyButton = applyButton;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(LeaveReviewViewModel data);

   // Static members in the form generated binding classes have, keyed to layout activity_leave_review.
   @androidx.annotation.NonNull
   public static ReviewFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component; attachToRoot decides whether the inflated view is
      // added to root or root only supplies its layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ReviewFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates activity_leave_review and returns its binding as this type.
      return androidx.databinding.ViewDataBinding.<ReviewFilterBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_leave_review, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ReviewFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Ends up inflating with no parent and without attaching, so the caller must add the root
      // view itself.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ReviewFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ReviewFilterBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_leave_review, null, false, component);
   }

   public static ReviewFilterBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Uses the default component; the view should be the root of an inflated
      // activity_leave_review layout.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ReviewFilterBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding for that view; the cast holds only when the view came from
      // activity_leave_review.
      return (ReviewFilterBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.activity_leave_review);
   }
}
