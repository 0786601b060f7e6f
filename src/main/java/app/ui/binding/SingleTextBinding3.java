/*
 * Base binding holding one MaterialTextView as messageText. The super call reserves no observable
 * slots, so the class itself watches no data.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @NonNull
    public final MaterialTextView messageText;

    public SingleTextBinding3(DataBindingComponent dataBindingComponent, View view, MaterialTextView messageText) {
        super(dataBindingComponent, view, 0);
        this.messageText = messageText;
    }
}
