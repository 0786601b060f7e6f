/*
 * Abstract data-binding base that exposes a loading progress bar and a RecyclerView. A concrete
 * subclass passes in both views already located, and they are kept as typed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView resultsList;

    public ProgressRecyclerBinding(DataBindingComponent component, View view, ContentLoadingProgressBar loadingBar, RecyclerView resultsList) {
        // No observable local fields are reserved for this layout.
        super(component, view, 0);
        this.loadingBar = loadingBar;
        this.resultsList = resultsList;
    }
}
