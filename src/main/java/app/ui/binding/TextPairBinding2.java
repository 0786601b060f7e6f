package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextPairBinding2 extends o_2 {
    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * firstText and secondText share a type, so passing them in each other's place compiles
     * without error.
     */
    public TextPairBinding2(f_2 component, View root, TextView label, MaterialTextView firstText, MaterialTextView secondText) {
        super(0, root, component);
        this.label = label;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
