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

    /**
     * The four Chip parameters map to fields by position only. chipGroup comes last and is a
     * ChipGroup, not a Chip.
     */
    public ChipFilterBinding(DataBindingComponent component, View root, Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth, ChipGroup chipGroup) {
        super(component, root, 0);
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
        this.chipGroup = chipGroup;
    }
}
