/*
 * Abstract binding that holds two rows, each a LinearLayout with a label and a value text, as
 * final fields filled by the constructor. It passes 0 observed fields to ViewDataBinding and has
 * no static inflate or bind methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;

public abstract class BaseInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final MaterialTextView firstValue;
    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final AppCompatTextView secondValue;

    public BaseInfoBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout firstRow, LinearLayout secondRow, MaterialTextView firstLabel, MaterialTextView firstValue, MaterialTextView secondLabel, AppCompatTextView secondValue) {
        super(component, view, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
    }
}
