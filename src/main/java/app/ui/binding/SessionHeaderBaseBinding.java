/*
 * Abstract data-binding holder for the session_header_base layout: start, stop and arrow icons, a
 * title, date and time labels, hours and minutes texts and two divider views. Subclasses implement
 * setFormatter and setViewModel to feed a DateSelectionFormatter and a DateSelectionController
 * into these views. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding, using DataBindingUtil's default component when none is passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;

public abstract class SessionHeaderBaseBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatImageView startIcon;
   @NonNull
   public final AppCompatImageView stopIcon;
   @NonNull
   public final AppCompatImageView arrowIcon;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View divider;
   @NonNull
   public final AppCompatTextView dateLabel;
   @NonNull
   public final AppCompatTextView timeLabel;
   @NonNull
   public final AppCompatTextView hoursText;
   @NonNull
   public final AppCompatTextView minutesText;
   @NonNull
   public final View footerDivider;
   /**
    * Public and not final; nothing in this class writes either field.
    */
   public DateSelectionFormatter formatter;
   public DateSelectionController viewModel;

   public SessionHeaderBaseBinding(DataBindingComponent component, View root, AppCompatImageView startIcon, AppCompatImageView stopIcon, AppCompatImageView arrowIcon, AppCompatTextView titleText, View divider, AppCompatTextView dateLabel, AppCompatTextView timeLabel, AppCompatTextView hoursText, AppCompatTextView minutesText, View footerDivider) {
      // Two observable local fields, left for the subclass to register.
      super(component, root, 2);
      this.startIcon = startIcon;
      this.stopIcon = stopIcon;
      this.arrowIcon = arrowIcon;
      this.titleText = titleText;
      this.divider = divider;
      this.dateLabel = dateLabel;
      this.timeLabel = timeLabel;
      this.hoursText = hoursText;
      this.minutesText = minutesText;
      this.footerDivider = footerDivider;
   }

   public abstract void setFormatter(DateSelectionFormatter formatter);

   public abstract void setViewModel(DateSelectionController viewModel);

   // Static members in the form generated binding classes have, keyed to layout session_header_base.
   @androidx.annotation.NonNull
   public static SessionHeaderBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SessionHeaderBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // root supplies layout parameters and receives the view only when attachToRoot is true.
      return androidx.databinding.ViewDataBinding.<SessionHeaderBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.session_header_base, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SessionHeaderBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Convenience overload with no parent: it forwards to the deprecated inflater-and-component
      // overload.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SessionHeaderBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates unattached with no parent, so the caller must add the returned root.
      return androidx.databinding.ViewDataBinding.<SessionHeaderBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.session_header_base, null, false, component);
   }

   public static SessionHeaderBaseBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Binds a view already inflated from session_header_base, using the default component.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SessionHeaderBaseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // ViewDataBinding.bind builds the binding registered for this layout id, and the cast
      // narrows it to this base type.
      return (SessionHeaderBaseBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.session_header_base);
   }

   /** The date selector row, tapped to change the dates. */
   public View getChangeButton() {
      // Returns the root view itself, so a click listener set through this method covers the whole
      // layout, not one child.
      return getRoot();
   }
}
