/*
 * Holds the view references of a booking-details screen for the data binding library and declares
 * how its one layout variable, enabled, is set. Most references arrive as constructor arguments,
 * while five views and one nested binding are looked up under the root view by id during
 * construction. A subclass supplies setEnabled, and the isEnabled accessors read the enabled field
 * and route writes through that method, so writes made through the accessors always reach the
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BookingDetailsBinding3 extends ViewDataBinding {
	@NonNull
	public final ImageBaseBinding dates;
	@NonNull
	public final BaseCardBinding directions;
	@NonNull
	public final IconLabelBindingBase bookingStatus;
	@NonNull
	public final AppCompatButton callButton;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final AppCompatImageView leftIcon;
	@NonNull
	public final AppCompatImageView rightIcon;
	@NonNull
	public final AppCompatImageView statusIcon;
	@NonNull
	public final SingleTextBinding4 driverRating;
	@NonNull
	public final ContentLayoutBinding tripInfo;
	@NonNull
	public final IconTextsBinding contactCs;
	@NonNull
	public final View divider;
	@NonNull
	public final AppCompatImageView driverPhoto;
	@NonNull
	public final AppCompatButton messageButton;
	@NonNull
	public final AppCompatButton cancelButton;
	@NonNull
	public final AppCompatButton modifyButton;
	@NonNull
	public final MaterialButton extendButton;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView dateText;
	@NonNull
	public final AppCompatTextView priceText;
	@NonNull
	public final AppCompatTextView timeText;
	@NonNull
	public final AppCompatTextView addressText;
	@NonNull
	public final AppCompatTextView noteText;
	@NonNull
	public final AppCompatImageView middleIcon;
	@NonNull
	public final AppCompatButton btnOpenBarrier;
	@NonNull
	public final AppCompatButton btnRebook;
	@NonNull
	public final AppCompatButton btnAccessCode;
	@NonNull
	public final AppCompatButton btnYourCharger;
	@NonNull
	public final IconTextsBinding bookingDates;
	/**
	 * Starts as null, so getIsEnabled returns null until a subclass's setEnabled stores a value
	 * here.
	 */
	public Boolean enabled;

	public BookingDetailsBinding3(DataBindingComponent component, View root, IconTextsBinding contactCs, AppCompatButton callButton, AppCompatButton messageButton, AppCompatButton cancelButton, AppCompatButton modifyButton, MaterialButton extendButton, ImageBaseBinding dates, ConstraintLayout container, BaseCardBinding directions, View divider, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView statusIcon, AppCompatImageView driverPhoto, SingleTextBinding4 driverRating, ContentLayoutBinding tripInfo, IconLabelBindingBase bookingStatus, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView addressText, AppCompatTextView noteText) {
		// The 5 is the number of observable local fields the base class tracks for this binding;
		// BookingDetailsFragmentBinding handles field-change indexes 0 to 4 to match.
		super(component, root, 5);
		this.contactCs = contactCs;
		this.callButton = callButton;
		this.messageButton = messageButton;
		this.cancelButton = cancelButton;
		this.modifyButton = modifyButton;
		this.extendButton = extendButton;
		this.dates = dates;
		this.container = container;
		this.directions = directions;
		this.divider = divider;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.statusIcon = statusIcon;
		this.driverPhoto = driverPhoto;
		this.driverRating = driverRating;
		this.tripInfo = tripInfo;
		this.bookingStatus = bookingStatus;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.priceText = priceText;
		this.timeText = timeText;
		this.addressText = addressText;
		this.noteText = noteText;
		// These views are not among the constructor arguments, so they are found with findViewById
		// under root, which leaves a field null when the layout has no view with that id.
		this.middleIcon = root.findViewById(com.soldevex.jp.R.id.middle_icon);
		this.btnOpenBarrier = root.findViewById(com.soldevex.jp.R.id.btn_open_barrier);
		this.btnRebook = root.findViewById(com.soldevex.jp.R.id.btn_rebook);
		this.btnAccessCode = root.findViewById(com.soldevex.jp.R.id.btn_access_code);
		this.btnYourCharger = root.findViewById(com.soldevex.jp.R.id.btn_your_charger);
		// DataBindingUtil.bind returns the binding attached to the booking_dates view, so
		// bookingDates holds a nested binding object rather than a view.
		this.bookingDates = androidx.databinding.DataBindingUtil.bind(root.findViewById(com.soldevex.jp.R.id.booking_dates));
	}

	/**
	 * The layout's isEnabled variable, as the binders read and set it.
	 */
	public Boolean getIsEnabled() {
		return enabled;
	}

	/**
	 * Forwards to the abstract setEnabled, so what a write does, whether only storing the value or
	 * also scheduling a rebind, depends on the subclass.
	 */
	public void setIsEnabled(Boolean isEnabled) {
		setEnabled(isEnabled);
	}

	/**
	 * Implemented by each concrete binding; it is where the accessors' writes of the enabled
	 * variable are assigned.
	 */
	public abstract void setEnabled(Boolean data);
}
