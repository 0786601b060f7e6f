/*
 * Holds the four chips of layout chip_filter and the ChipGroup around them, with static inflate
 * and bind helpers that build instances through ViewDataBinding. The getters return the same chip
 * objects as the public fields, under names that follow the layout ids, so a caller can use
 * either. ChipGroupBinding supplies the concrete binding behavior.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipFilterBinding extends ViewDataBinding {
    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final Chip chipSecond;

    @NonNull
    public final Chip chipThird;

    @NonNull
    public final Chip chipFourth;

    @NonNull
    public final ChipGroup chipGroup;

    public ChipFilterBinding(DataBindingComponent component, View root, Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth, ChipGroup chipGroup) {
        // The 0 means no observable slots: this layout binds no expressions.
        super(component, root, 0);
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
        this.chipGroup = chipGroup;
    }

    // The chips under their layout ids (firstChip, chip2, thirdChip, fourthChip), as the duration
    // chip setup reads them.
    @NonNull
    public Chip getFirstChip() {
        // Returns the stored field; no view lookup happens on each call, so repeated calls give
        // the same Chip.
        return chipFirst;
    }

    @NonNull
    public Chip getChip2() {
        return chipSecond;
    }

    @NonNull
    public Chip getThirdChip() {
        return chipThird;
    }

    @NonNull
    public Chip getFourthChip() {
        return chipFourth;
    }

   // Static members in the form generated binding classes have, keyed to layout chip_filter.
   @androidx.annotation.NonNull
   public static ChipFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Takes the default DataBindingComponent from DataBindingUtil and hands off to the
      // four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ChipFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated layout is added to root; with false, root only
      // supplies layout parameters.
      return androidx.databinding.ViewDataBinding.<ChipFilterBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.chip_filter, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ChipFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Default component, then the overload that inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ChipFilterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must add the returned root
      // to a container.
      return androidx.databinding.ViewDataBinding.<ChipFilterBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.chip_filter, null, false, component);
   }

   public static ChipFilterBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Takes the default DataBindingComponent and hands off to the two-argument bind.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ChipFilterBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding that ViewDataBinding creates or finds for view under layout
      // chip_filter, cast to this type.
      return (ChipFilterBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.chip_filter);
   }
}
