package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

public abstract class LabelBaseBinding extends o_2 {
    @NonNull
    public final AppCompatTextView labelView;

    public LabelBaseBinding(final f_2 bindingComponent, final View root,
            final AppCompatTextView labelView) {
        super(0, root, bindingComponent);
        this.labelView = labelView;
    }
}
