/*
 * Holds direct references to a contact form laid out in a LinearLayout: an icon, a label, a phone
 * input field and two buttons. Every field is final and set once by the constructor, and getRoot
 * hands back the LinearLayout as the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldevex.common.ui.widget.NewInputField;

public final class ContactFormBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final NewInputField phoneInput;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * The parameter order differs from the field order: the phone input comes third and the label
     * fourth. Because the two buttons share a type, swapping them still compiles, so callers must
     * keep this exact sequence.
     */
    public ContactFormBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView, @NonNull AppCompatButton primaryButton, @NonNull NewInputField phoneInput, @NonNull AppCompatTextView labelText, @NonNull AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.phoneInput = phoneInput;
        this.labelText = labelText;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
