/*
 * Declares the abstract data-binding class for layout_poa_edit_pay_later: a coordinator with a
 * toolbar and title, an action button, a progress bar and three included section bindings. It
 * carries three variables, a ListingTimingViewModel, a DateSelectionFormatter and a
 * MessageFormatter, each set through an abstract setter. Its static inflate and bind overloads
 * resolve the concrete binding through ViewDataBinding for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import app.format.MessageFormatter;
import listing.picker.ListingTimingViewModel;

public abstract class ToolbarActionBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TwoTextBinding headerLayout;

    @NonNull
    public final ProgressItemBinding statusLayout;

    @NonNull
    public final ItemDetailBinding progressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Fields for the three layout variables, each paired with an abstract setter below.
     */
    public ListingTimingViewModel dataModel;

    public DateSelectionFormatter paymentState;

    public MessageFormatter toolbarModel;

    public ToolbarActionBinding(DataBindingComponent _bindingComponent, View _root,
                                AppCompatButton actionButton, CoordinatorLayout coordinatorLayout,
                                TwoTextBinding headerLayout, ProgressItemBinding statusLayout,
                                ItemDetailBinding progressLayout, ProgressBar progressBar,
                                Toolbar toolbar, AppCompatTextView titleText) {
        // 4 local field ids, 0 to 3, are available for observed objects; the views and includes
        // are stored as passed.
        super(_bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * There is one abstract setter per variable; the concrete binding decides which views each one
     * refreshes.
     */
    public abstract void setDataModel(ListingTimingViewModel dataModel);

    public abstract void setPaymentState(DateSelectionFormatter paymentState);

    public abstract void setToolbarModel(MessageFormatter toolbarModel);

   // Static members in the form generated binding classes have, keyed to layout layout_poa_edit_pay_later.
   @androidx.annotation.NonNull
   public static ToolbarActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent and the four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ToolbarActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout_poa_edit_pay_later into root, attached only when attachToRoot is true, and
      // returns the binding the library maps to that layout.
      return androidx.databinding.ViewDataBinding.<ToolbarActionBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_poa_edit_pay_later, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ToolbarActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // No parent: the two-argument overload inflates a detached tree with attachToRoot false.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ToolbarActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Passes a null root and false, so the result is a detached tree whose root the caller must
      // add to a parent.
      return androidx.databinding.ViewDataBinding.<ToolbarActionBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_poa_edit_pay_later, null, false, component);
   }

   public static ToolbarActionBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // For a view already inflated from layout_poa_edit_pay_later, using the default component.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ToolbarActionBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast requires view to be that layout's root; component may be null, as its annotation
      // allows.
      return (ToolbarActionBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.layout_poa_edit_pay_later);
   }
}
