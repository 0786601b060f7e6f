/*
 * Abstract binding with a StringValueBinding header include and a description text view. It also
 * holds two variables, booking and pricing, which subclasses set through the abstract setters. Two
 * observable local fields are reserved for the implementation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;
import app.format.MessageFormatter;

public abstract class DetailsBinding extends ViewDataBinding {

  @NonNull
  public final StringValueBinding headerInclude;
  @NonNull
  public final AppCompatTextView descriptionText;
  public MessageFormatter booking;
  public ListingDetailsHost pricing;

  public DetailsBinding(DataBindingComponent bindingComponent, View root, StringValueBinding headerInclude,
      AppCompatTextView descriptionText) {
    super(bindingComponent, root, 2);
    this.headerInclude = headerInclude;
    this.descriptionText = descriptionText;
  }

  public abstract void setPricing(ListingDetailsHost pricing);

  public abstract void setBooking(MessageFormatter booking);
}
