package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract checkbox row; subclasses implement the four setters below.
 */
public abstract class CheckRowBinding extends androidx.databinding.ViewDataBinding {

    public CheckRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.checkbox.MaterialCheckBox button
            , com.google.android.material.textview.MaterialTextView description
            , com.google.android.material.textview.MaterialTextView parent) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.description = description;
        this.parent = parent;
    }

    /**
     * Takes a boxed Boolean, so null is a third value distinct from false.
     */
    public abstract void setChecked(java.lang.Boolean checked);
    public abstract void setTitle(java.lang.String title);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setSubtitle(java.lang.CharSequence subtitle);


    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox button;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView description;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView parent;
    /**
     * These fields are not set by the constructor and stay null until assigned.
     */
    public java.lang.Boolean mChecked;
    public java.lang.String mTitle;
    public android.view.View.OnClickListener mClickListener;
    public java.lang.String mSubtitle;
}
