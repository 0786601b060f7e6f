/*
 * Abstract data-binding holder for a date and time picker screen. The constructor stores fourteen
 * views and one included chip-filter binding. Two getters expose the number picker and the compose
 * view under their layout names, and static methods inflate the date_time_picker layout or bind a
 * view already inflated from it. No variable setter is declared here, and the one observable slot
 * is left for a concrete subclass to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DateTimePickerBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below and never read by this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final MaterialTextView captionView;

    @NonNull
    public final ChipFilterBinding includeBinding;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaterialTextView startLabel;

    @NonNull
    public final MaterialTextView endLabel;

    @NonNull
    public final TimePicker timePicker;

    static {
        DEFAULT_VALUE = 0;
    }

    public DateTimePickerBinding(DataBindingComponent component, View parent, LottieAnimationView animationView, MaterialTextView titleView, MotionLayout motionLayout, NumberPicker numberPicker, MaterialTextView subtitleView, MaterialTextView captionView, ChipFilterBinding chipFilterBinding, LinearLayoutCompat linearContainer, ComposeView composeView, ScrollView scrollContainer, MaterialButton confirmButton, View dividerView, MaterialTextView startLabel, MaterialTextView endLabel, TimePicker timePicker) {
        // One observable slot, local field id 0, is available to the concrete subclass.
        super(component, parent, 1);
        this.animationView = animationView;
        this.titleView = titleView;
        this.motionLayout = motionLayout;
        this.numberPicker = numberPicker;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.includeBinding = chipFilterBinding;
        this.linearContainer = linearContainer;
        this.composeView = composeView;
        this.scrollContainer = scrollContainer;
        this.confirmButton = confirmButton;
        this.dividerView = dividerView;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.timePicker = timePicker;
    }

    /** The date wheel under its layout id (datePicker). */
    @NonNull
    public NumberPicker getDatePicker() {
        // Returns the same object as the public numberPicker field, so both names refer to one
        // view.
        return numberPicker;
    }

    /** The monthly options area (the compose view holding the monthly selector) under its layout id. */
    @NonNull
    public ComposeView getLayoutMonthly() {
        // Returns the same object as composeView, so changes made through either name affect the
        // same view.
        return composeView;
    }

   // Static members in the form generated binding classes have, keyed to layout date_time_picker.
   @androidx.annotation.NonNull
   public static DateTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with DataBindingUtil's default component, so this and the deprecated overload
      // reach inflateInternal with the same layout id.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static DateTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // When attachToRoot is false, root only supplies layout parameters and the caller adds the
      // returned root view itself.
      return androidx.databinding.ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.date_time_picker, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static DateTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // The single-argument form goes through the detached overload, again with the default
      // component.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static DateTimePickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With a null root and attachToRoot false, the inflated view has no parent until the caller
      // adds it somewhere.
      return androidx.databinding.ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.date_time_picker, null, false, component);
   }

   public static DateTimePickerBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Binds an already inflated view with the default component, without inflating anything.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DateTimePickerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The library returns the binding for this view and layout id; the cast expects a view
      // inflated from date_time_picker.
      return (DateTimePickerBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.date_time_picker);
   }
}
