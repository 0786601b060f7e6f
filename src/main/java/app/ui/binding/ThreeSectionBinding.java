/*
 * Abstract base holding three ConstraintLayouts for one layout. It has no variables and no
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ThreeSectionBinding extends androidx.databinding.ViewDataBinding {

    public ThreeSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout contentSection
            , androidx.constraintlayout.widget.ConstraintLayout iconContainer, androidx.constraintlayout.widget.ConstraintLayout parentLayout) {
        // Zero observable local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        this.contentSection = contentSection;
        this.iconContainer = iconContainer;
        this.parentLayout = parentLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentSection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout iconContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
}
