/*
 * Binds the booking summary card's views into the BookingDetailsBinding3 base. Each view is looked
 * up by id under the root. Grouped parts, such as the contact row, dates header, directions,
 * driver rating, trip info and booking status, are wrapped in small binding objects built from
 * their child views. A static helper tags the booking dates view with its binding while the super
 * call's arguments are still being evaluated. After construction only the enabled value is kept:
 * no expressions are bound, nothing is ever pending, and setVariable rejects every id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.soldevex.jp.R;

/**
 * Concrete BookingDetailsBinding3 for layout layout_booking_summary_card (the booking card of the landing rows). The
 * layouts here carry no binding tags, so the views are found by id, and the included parts get their bindings from
 * the views of their groups; the booking dates' binding is on its view before the base binds it.
 */
public class BookingDetailsBinding3Impl extends BookingDetailsBinding3 {

  public BookingDetailsBinding3Impl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Java evaluates these arguments left to right before the base constructor runs, so
    // withDatesBinding, the last one, tags booking_dates first; an id missing from the layout
    // makes findViewById return null, and that null is passed on.
    super(component, root, iconTexts(component, root.findViewById(R.id.contact_cs), R.id.contact_cs_icon, R.id.contact_cs_value, R.id.contact_cs_value1),
        root.findViewById(R.id.call_button), root.findViewById(R.id.message_button), root.findViewById(R.id.cancel_button),
        root.findViewById(R.id.modify_button), root.findViewById(R.id.extend_button),
        new ImageHeaderBinding(component, root.findViewById(R.id.dates), root.findViewById(R.id.dates_image)),
        root.findViewById(R.id.container), new CardBindingImpl(0, root.findViewById(R.id.directions), component),
        root.findViewById(R.id.divider), root.findViewById(R.id.left_icon), root.findViewById(R.id.right_icon),
        root.findViewById(R.id.status_icon), root.findViewById(R.id.driver_photo),
        new TitleOnlyBinding(component, root.findViewById(R.id.driver_rating), root.findViewById(R.id.driver_rating_label)),
        new ContentLayoutBinding(root.findViewById(R.id.trip_info), root.findViewById(R.id.trip_info)),
        new ImageTitleBinding(component, root.findViewById(R.id.booking_status), root.findViewById(R.id.booking_status_icon), root.findViewById(R.id.booking_status_label)),
        root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.date_text),
        root.findViewById(R.id.price_text), root.findViewById(R.id.time_text), root.findViewById(R.id.address_text),
        withDatesBinding(component, root).findViewById(R.id.note_text));
    // Stores this binding on the root view, so looking up the root's binding later returns this
    // object.
    setRootTag(root);
  }

  private static IconTextsBinding iconTexts(DataBindingComponent component, View group, int icon, int value, int value1) {
    // The icon and both value ids are searched only inside group, not the whole root.
    return new ImageTextsBinding(component, group, group.findViewById(icon), group.findViewById(value), group.findViewById(value1));
  }

  /** Puts the booking dates' binding on its view, where DataBindingUtil.bind finds it; returns [root]. */
  private static View withDatesBinding(DataBindingComponent component, View root) {
    View dates = root.findViewById(R.id.booking_dates);
    // The tag uses the data binding library's own key, the one a binding lookup reads from a view.
    dates.setTag(androidx.databinding.library.R.id.dataBinding,
        iconTexts(component, dates, R.id.booking_dates_icon, R.id.booking_dates_value, R.id.booking_dates_value1));
    return root;
  }

  @Override
  public void setEnabled(@Nullable Boolean data) {
    // Only the field changes: no dirty state and no rebind follow, so views update only if other
    // code reads enabled.
    this.enabled = data;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so a caller setting variables by id always sees them as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never marks anything for rebinding.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // With no dirty flags kept and invalidateAll empty, there is never work pending.
    return false;
  }
}
