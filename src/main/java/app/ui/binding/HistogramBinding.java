/*
 * Abstract data binding for the histogram layout. It holds fourteen view references, among them an
 * app bar, a bar chart, a range slider, a toolbar and an included CheckRowBinding, plus a
 * SearchFilterViewModel slot, and declares seven observable fields to ViewDataBinding. Subclasses
 * supply setViewModel. The static inflate and bind overloads pass the histogram layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result, using
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.places.search.SearchFilterViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.histogram.BarChartView;

public abstract class HistogramBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Not final, so a concrete setViewModel can store the current model here, and it stays null
     * until then.
     */
    public SearchFilterViewModel viewModel;

    /**
     * Parameter names differ from field names. topContainer goes to container, and sectionOne,
     * sectionTwo and sectionThree go to constraintLayout3, constraintLayout4 and linearLayout3.
     * summaryInclude goes to bottom, priceSlider to priceRange, titleText to share, scrollView to
     * textView, actionButton to textView5 and toolbar to toolbar1.
     */
    public HistogramBinding(DataBindingComponent bindingComponent, View view, @NonNull AppBarLayout appBar, @NonNull BarChartView barChart, @NonNull LinearLayout topContainer, @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo, @NonNull LinearLayout sectionThree, @NonNull CheckRowBinding summaryInclude, @NonNull FrameLayout contentFrame, @NonNull RangeSlider priceSlider, @NonNull MaterialTextView titleText, @NonNull NestedScrollView scrollView, @NonNull AppCompatButton actionButton, @NonNull Toolbar toolbar) {
        // Reserves seven observable field slots, local ids 0 to 6, in which the concrete binding
        // can register models.
        super(bindingComponent, view, 7);
        this.appBar = appBar;
        this.barChart = barChart;
        this.container = topContainer;
        this.bottomContainer = bottomContainer;
        this.constraintLayout3 = sectionOne;
        this.constraintLayout4 = sectionTwo;
        this.linearLayout3 = sectionThree;
        this.bottom = summaryInclude;
        this.contentFrame = contentFrame;
        this.priceRange = priceSlider;
        this.share = titleText;
        this.textView = scrollView;
        this.textView5 = actionButton;
        this.toolbar1 = toolbar;
    }

    /**
     * The concrete binding decides how the model is registered and which views it refreshes.
     */
    public abstract void setViewModel(SearchFilterViewModel viewModel);

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BarChartView barChart;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * This is a nested binding for an included layout, not a View, so its views are reached
     * through it.
     */
    @NonNull
    public final CheckRowBinding bottom;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RangeSlider priceRange;
    @NonNull
    public final MaterialTextView share;
    /**
     * Despite its name this field holds a NestedScrollView, and textView5 likewise holds a button.
     */
    @NonNull
    public final NestedScrollView textView;
    @NonNull
    public final AppCompatButton textView5;
    @NonNull
    public final Toolbar toolbar1;

   // Static members in the form generated binding classes have, keyed to layout histogram.
   @androidx.annotation.NonNull
   public static HistogramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static HistogramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout histogram under root, attaching it when attachToRoot is true, and casts
      // the binding created for it.
      return androidx.databinding.ViewDataBinding.<HistogramBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.histogram, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static HistogramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static HistogramBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy.
      return androidx.databinding.ViewDataBinding.<HistogramBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.histogram, null, false, component);
   }

   public static HistogramBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static HistogramBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds a view already inflated from layout histogram, and the returned binding is cast
      // without a check.
      return (HistogramBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.histogram);
   }
}
