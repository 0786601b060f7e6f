/*
 * Binds an EV booking layout to a DriverBookingDetailsViewModel and turns taps on three buttons
 * into view-model calls. Construction maps the view tree into 31 slots and builds nested bindings
 * for the included sections, throwing when a required child view is absent. It then creates three
 * ClickHandler objects and ends with invalidateAll. Each pass with bit 8 set attaches the handlers
 * to the buttons, and every pass runs the rating and footer sections' pending bindings. onClick
 * turns a handler id into one view-model call and skips it while no view model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView;

import app.callback.ClickHandler;
import app.ui.dispatch.DriverBookingDetailsViewModel;
import androidx.viewbinding.ViewBindings;

public final class EvBookingBinding extends ListingDetailsBindingBase implements ClickHandler.Listener {
	@NonNull
	public final MaterialButton paymentButton;
	@NonNull
	public final MaterialButton cancelButton;
	@NonNull
	public final MaterialButton chargingButton;
	/**
	 * Built with ids 1, 2 and 3 and this binding as listener; executeBindings puts primaryListener
	 * on paymentButton, secondaryListener on cancelButton and tertiaryListener on primaryButton.
	 */
	public final ClickHandler primaryListener;
	public final ClickHandler secondaryListener;
	public final ClickHandler tertiaryListener;
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray viewIdMap;

	@Override
	public final void setViewModel(DriverBookingDetailsViewModel data) {
		// Registers the model as observable local field 1, so its later changes reach
		// onFieldChange case 1 and set bit 2; passing null unregisters the previous one.
		this.updateRegistration(1, data);
		this.viewModel = data;
		synchronized (this) {
			this.pendingFlags |= (long) (2);
		}
		// 34 is the id setVariable accepts for the view model.
		this.notifyPropertyChanged(34);
		this.requestRebind();
	}

	@Override
	public final void onClick(int param1) {
		// The cases are the ids the ClickHandler fields were built with. For example, a tap on
		// cancelButton goes through secondaryListener, id 2, and calls onBookAgainClicked; while
		// viewModel is null the tap does nothing.
		switch (param1) {
			case 1: {
				if (viewModel != null) {
					viewModel.onExtendClicked();
				}
				break;
			}
			case 2: {
				if (viewModel != null) {
					viewModel.onBookAgainClicked();
				}
				break;
			}
			case 3: {
				if (viewModel != null) {
					viewModel.refreshBookingDetails();
				}
				break;
			}
		}
	}

	@Override
	public final void executeBindings() {
		long pendingFlags;
		synchronized (this) {
			// Takes a snapshot and clears the flags under the lock, then works on the copy outside
			// it, so changes during the pass set fresh bits for the next one.
			pendingFlags = this.pendingFlags;
			this.pendingFlags = 0L;
		}
		// Bit 8 comes from invalidateAll(). Model and field changes set only bits 1, 2 and 4, so they do not
		// re-attach the listeners.
		if ((pendingFlags & (long) (8)) != 0) {
			this.primaryButton.setOnClickListener(this.tertiaryListener);
			this.paymentButton.setOnClickListener(this.primaryListener);
			this.cancelButton.setOnClickListener(this.secondaryListener);
		}
		executeBindingsOn(this.ratingSection != null ? this.ratingSection : null);
		executeBindingsOn(this.footerSection != null ? this.footerSection : null);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
		}
		// Both sections must be non-null. The conditional yields the field unchanged, so a null
		// section throws here and in i(), invalidateAll() and v().
		if ((this.ratingSection != null ? this.ratingSection : null).hasPendingBindings()) {
			return true;
		}
		if ((this.footerSection != null ? this.footerSection : null).hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so earlier model and field bits are dropped and only bit 8
			// remains, which makes the next pass re-attach the listeners.
			this.pendingFlags = (long) (8);
		}
		(this.ratingSection != null ? this.ratingSection : null).invalidateAll();
		(this.footerSection != null ? this.footerSection : null).invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int param1, Object param3, int param2) {
		// param1 is the local field index and param2 the changed field id; only id 0, a
		// whole-object change, marks the field dirty with bit 1 << index, so index 1, the view
		// model, sets 2. Other pairs return false.
		switch (param1) {
			case 2: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 4L;
						return true;
					}
				}
				break;
			}
			case 1: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 2L;
						return true;
					}
				}
				break;
			}
			case 0: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 1L;
						return true;
					}
				}
				break;
			}
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		this.ratingSection.setLifecycleOwner(owner);
		this.footerSection.setLifecycleOwner(owner);
	}

	/**
	 * Maps the tree under root once and hands the slot array to the private constructor.
	 */
	public EvBookingBinding(DataBindingComponent component,
	@NonNull View root) {
		// 31 slots, indices 0 to 30, matching new androidx.databinding.ViewDataBinding.IncludedLayouts(31). The highest slot in viewIdMap is 30.
		this(component, root, ViewDataBinding.mapBindings(component, root, 31, INCLUDES, viewIdMap));
	}

	private EvBookingBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Slots 10 and 11 are the includes from INCLUDES, so mapBindings has already put binding
		// objects there. Slots 5 to 9 hold plain views that the helpers below and
		// CardImageTextBinding.bind turn into bindings, and a null slot gives a null binding.
		super(component, root, (MaterialTextView) bindings[15], (MaterialTextView) bindings[18], (ConstraintLayout) bindings[22], (MaterialCardView) bindings[27], (MaterialButton) bindings[4], (bindings[9] != null) ? CardImageTextBinding.bind((View) bindings[9]) : null, (AppCompatTextView) bindings[12], (MaterialButton) bindings[26], (MaterialButton) bindings[28], (RecyclerView) bindings[21], (MaterialButton) bindings[29], bindItemHeader(bindings[6]), bindConstrainedText(bindings[5]), bindTitleCard(bindings[8]), bindTextCard(bindings[7]), (ConstraintLayout) bindings[19], (ListingMediaGridView) bindings[25], (MaterialTextView) bindings[17], (CardBinding) bindings[10], (ScrollView) bindings[13], (MaterialTextView) bindings[16], (SingleLayoutBinding) bindings[11]);
		// Overwritten by invalidateAll() at the end of this constructor.
		this.pendingFlags = -1L;
		// Clears the tags mapBindings used to find these tagged views.
		this.primaryButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayoutCompat) bindings[1]).setTag(null);
		this.paymentButton = (MaterialButton) bindings[2];
		this.paymentButton.setTag(null);
		this.cancelButton = (MaterialButton) bindings[3];
		this.cancelButton.setTag(null);
		// Not a binding slot, so it is found by id and is null when the layout has no such view.
		this.chargingButton = root.findViewById(com.soldevex.jp.R.id.charging_button);
		// Marks each present section as contained in this binding, so its rebind requests go
		// through this one.
		if (this.ratingSection != null) {
			setContainedBinding(this.ratingSection);
		}
		if (this.footerSection != null) {
			setContainedBinding(this.footerSection);
		}
		this.setRootTag(root);
		// Created before the final invalidateAll() call, which sets bit 8 for the pass in i() that attaches
		// them.
		this.primaryListener = new ClickHandler(this, 1);
		this.secondaryListener = new ClickHandler(this, 2);
		this.tertiaryListener = new ClickHandler(this, 3);
		this.invalidateAll();
	}

	// Binds the included header, failing when a required child view is missing
	private static ConstrainedTextBinding bindItemHeader(Object mapped) {
		if (mapped == null) {
			return null;
		}
		View view = (View) mapped;
		int missingId;
		// Children are checked in a fixed order (title_2, ev_booking_view, booking_detail_text_18,
		// ev_booking_view_2), and the first missing one names the exception; the two
		// ev_booking_view children are only checked, and the root layout is passed twice.
		MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.title_2);
		if (title != null) {
			ConstraintLayout layout = (ConstraintLayout) view;
			if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view) != null) {
				TextView text = (TextView) ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.booking_detail_text_18);
				if (text != null) {
					if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view_2) != null) {
						return new ConstrainedTextBinding(layout, title, layout, text);
					}
					missingId = com.soldevex.jp.R.id.ev_booking_view_2;
				} else {
					missingId = com.soldevex.jp.R.id.booking_detail_text_18;
				}
			} else {
				missingId = com.soldevex.jp.R.id.ev_booking_view;
			}
		} else {
			missingId = com.soldevex.jp.R.id.title_2;
		}
		// For example, with ev_booking_view present and booking_detail_text_18 absent, missingId
		// is booking_detail_text_18 and the message ends with its resource name.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Binds the included text section, failing when a required child view is missing
	private static TitleCardBinding bindConstrainedText(Object mapped) {
		if (mapped == null) {
			return null;
		}
		View view = (View) mapped;
		int missingId;
		// Same order as the header binder without the title; the root is cast to ConstraintLayout
		// only after every check passes.
		if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view) != null) {
			MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.booking_detail_text_10);
			if (text != null) {
				if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view_2) != null) {
					return new TitleCardBinding((ConstraintLayout) view, text);
				}
				missingId = com.soldevex.jp.R.id.ev_booking_view_2;
			} else {
				missingId = com.soldevex.jp.R.id.booking_detail_text_10;
			}
		} else {
			missingId = com.soldevex.jp.R.id.ev_booking_view;
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Binds the included title card, failing when a required child view is missing
	private static ItemHeaderBinding bindTitleCard(Object mapped) {
		if (mapped == null) {
			return null;
		}
		View view = (View) mapped;
		// Cast before any check, so a root of another type throws ClassCastException instead of
		// the missing-view message.
		ConstraintLayout layout = (ConstraintLayout) view;
		int missingId;
		if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view) != null) {
			MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_text);
			if (text != null) {
				if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view_2) != null) {
					return new ItemHeaderBinding(layout, layout, text);
				}
				missingId = com.soldevex.jp.R.id.ev_booking_view_2;
			} else {
				missingId = com.soldevex.jp.R.id.ev_booking_text;
			}
		} else {
			missingId = com.soldevex.jp.R.id.ev_booking_view;
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Binds the included text card, failing when a required child view is missing
	private static TextCardBinding bindTextCard(Object mapped) {
		if (mapped == null) {
			return null;
		}
		View view = (View) mapped;
		ConstraintLayout layout = (ConstraintLayout) view;
		// Starts as ev_booking_view so that, when that child is absent, no branch reassigns it and
		// the exception names it.
		int missingId = com.soldevex.jp.R.id.ev_booking_view;
		if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view) != null) {
			MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_text_2);
			if (text != null) {
				if (ViewBindings.findChildViewById(view, com.soldevex.jp.R.id.ev_booking_view_2) != null) {
					return new TextCardBinding(layout, layout, text);
				}
				missingId = com.soldevex.jp.R.id.ev_booking_view_2;
			} else {
				missingId = com.soldevex.jp.R.id.ev_booking_text_2;
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
		// The view in slot 1 hosts the card and payment-method includes, which fill slots 10 and
		// 11.
		INCLUDES.setIncludes(1, new String[] {"list_item_ev_card", "item_update_ev_payment_method"}, new int[] {10, 11}, new int[] {com.soldevex.jp.R.layout.list_item_ev_card, com.soldevex.jp.R.layout.item_update_ev_payment_method});
		// Slots for views found by id rather than by tag: 5 to 9 and 12 to 30.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_5, 5);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_6, 6);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_7, 7);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_8, 8);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_9, 9);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_12, 12);
		viewIdMap.put(com.soldevex.jp.R.id.checkout_scroll_17, 13);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_14, 14);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_15, 15);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_16, 16);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_17, 17);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_18, 18);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_19, 19);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_20, 20);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_21, 21);
		viewIdMap.put(com.soldevex.jp.R.id.header_layout_2, 22);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_23, 23);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_24, 24);
		viewIdMap.put(com.soldevex.jp.R.id.media_pager, 25);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_26, 26);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_27, 27);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_28, 28);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_29, 29);
		viewIdMap.put(com.soldevex.jp.R.id.ev_booking_view_30, 30);
	}

	/**
	 * Bits 1, 2 and 4 mark local fields 0, 1 and 2; bit 8 asks for the listeners to be attached.
	 */
	public long pendingFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((DriverBookingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
