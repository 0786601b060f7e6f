/*
 * Binds a search action card made of a title text, four included card rows and a divider. Fixed
 * titles, subtitles, icons and selection states are set on a full refresh. One row and the primary
 * field show text built by the header model from the button model's past booking and user.
 * setButtonModel, setHeaderModel and invalidateAll only set dirtyFlags bits and request a rebind.
 * executeBindings takes and clears those bits, recomputes the texts when 0x40, 0x80 or 0x100 is
 * set, and then flushes every included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bookings.model.LightBooking;
import app.places.search.SearchParkingViewModel;
import app.providers2.BookingState;
import androidx.appcompat.content.res.AppCompatResources;
import app.searchparking.ui.BookingTextFormatter;
import com.soldevex.jp.R;

/**
 * Bits 0x1 to 0x20 are set by r() for localFieldIds 0 to 5. 0x40 marks buttonModel, 0x80 marks
 * headerModel, and 0x100 is set only by invalidateAll() to request the fixed texts and icons.
 */
public final class SearchActionCardBinding extends FormBindingBase {
    /**
     * Eight binding slots. setIncludes on slot 0 places the four card rows and the divider, which
     * are included in the root view, at indices 2 to 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(
        8);
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[] {"layout_card_search_action", "layout_card_search_action", "layout_card_search_action", "layout_or_divider", "layout_card_search_action"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.layout_card_search_action, R.layout.layout_card_search_action, R.layout.layout_card_search_action, R.layout.layout_or_divider, R.layout.layout_card_search_action});
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands at index 7, which becomes titleText.
        sViewsWithIds.put(R.id.search_action_card_view_7, 7);
    }

    public SearchActionCardBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includedLayouts, sViewsWithIds));
    }

    private SearchActionCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Indices 2, 3, 4 and 6 are card rows and index 5 is the divider. Their order here must
        // match the parameters of the public constructor.
        this(_bindingComponent, _root, (IconLabelBinding) bindings[2], (IconLabelBinding) bindings[3], (ContentBinding) bindings[5], (IconLabelBinding) bindings[4], (IconLabelBinding) bindings[6], (AppCompatTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Each included binding is attached to this one, so a rebind that an included binding
        // requests is routed through this binding.
        setContainedBinding(this.firstField);
        setContainedBinding(this.lastField);
        setContainedBinding(this.dividerView);
        setContainedBinding(this.emailField);
        setContainedBinding(this.phoneField);
        setRootTag(_root);
        invalidateAll();
    }

    public SearchActionCardBinding(DataBindingComponent _bindingComponent, View _root, IconLabelBinding primaryField, IconLabelBinding secondaryField, ContentBinding dividerView, IconLabelBinding emailField, IconLabelBinding phoneField, AppCompatTextView titleText) {
        super(_bindingComponent, _root, primaryField, secondaryField, dividerView, emailField, phoneField, titleText);
    }

    @Override
    public void setButtonModel(@Nullable BookingState.Standard buttonModel) {
        // The field is set before the flag, so the next pass reads this model. Id 17 is the one
        // setVariable dispatches on.
        this.buttonModel = buttonModel;
        synchronized(this) {
                    this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(@Nullable BookingTextFormatter headerModel) {
        // Same order as setButtonModel; id 22 is the one setVariable uses for headerModel.
        this.headerModel = headerModel;
        synchronized(this) {
                    this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingState.Standard buttonModel = this.buttonModel;
        BookingTextFormatter headerModel = this.headerModel;
        java.lang.CharSequence buttonModelGreetingForUser = null;
        java.lang.String pastBookingSubtitle = null;
        java.lang.String headerModelStartDateText = null;
        LightBooking buttonModelPastBooking = null;
        User buttonModelUser = null;

        // 0x1c0 is 0x40 | 0x80 | 0x100. For example, setHeaderModel alone leaves 0x80: 0x80 &
        // 0x1c0 is nonzero, so the texts are rebuilt, while 0x80 & 0x100 is zero, so the fixed
        // labels are skipped. A change flagged by an included binding, such as 0x4, passes neither
        // test.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (buttonModel != null) {
                    // read buttonModel.pastBooking
                    buttonModelPastBooking = buttonModel.getPastBooking();
                    // read buttonModel.user
                    buttonModelUser = buttonModel.getUser();
                }
                // With a null headerModel all three texts stay null, so the email row's title and
                // subtitle and the primary field text are set to null below.
                if (headerModel != null) {
                    // Without a past booking the subtitle becomes an empty string, while
                    // startDateText is still called with null.
                    if (buttonModelPastBooking != null) {
                        // read buttonModel.pastBooking.title
                        pastBookingSubtitle = getRoot().getContext().getString(R.string.past_booking_subtitle, new Object[] {buttonModelPastBooking.getTitle()});
                        if (pastBookingSubtitle == null) {
                            pastBookingSubtitle = "";
                        }
                    } else {
                        pastBookingSubtitle = "";
                    }
                    // read headerModel.startDateText(buttonModel.pastBooking)
                    headerModelStartDateText = headerModel.startDateText(buttonModelPastBooking);
                    // read headerModel.greetingFor(buttonModel.user)
                    buttonModelGreetingForUser = headerModel.greetingFor(buttonModelUser);
                }
        }
        // Only invalidateAll() sets 0x100, so these fixed labels, icons and selection states are applied on a
        // full refresh, not on model changes.
        if ((dirtyFlags & 0x100L) != 0) {

                // Each string passes through String.format with no arguments, so a percent sign in
                // it is read as a format specifier.
                this.firstField.setSubtitle(String.format(getRoot().getResources().getString(R.string.search_action_card_subtitle)));
                this.firstField.setTitle(String.format(getRoot().getResources().getString(R.string.search_action_card_title)));
                this.firstField.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_search_find_parking));
                this.firstField.setSelected(false);
                this.lastField.setSubtitle(String.format(getRoot().getResources().getString(R.string.search_action_secondary_title)));
                this.lastField.setTitle(String.format(getRoot().getResources().getString(R.string.search_action_secondary_subtitle)));
                this.lastField.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_park_now));
                this.lastField.setSelected(false);
                this.emailField.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
                // Of the four rows, only emailField is marked selected.
                this.emailField.setSelected(true);
                this.phoneField.setSubtitle(String.format(getRoot().getResources().getString(R.string.search_action_phone_subtitle)));
                this.phoneField.setTitle(String.format(getRoot().getResources().getString(R.string.search_action_phone_title)));
                this.phoneField.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar_prebook));
                this.phoneField.setSelected(false);
        }
        // Uses the same mask as the computation above, so the texts are applied exactly when they
        // were recomputed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.emailField.setSubtitle(pastBookingSubtitle);
            this.emailField.setTitle(headerModelStartDateText);
            TextViewBindingAdapter.setText(this.primaryField, buttonModelGreetingForUser);
        }
        // Every included binding is flushed on each pass, whatever bits were set.
        executeBindingsOn(this.phoneField);
        executeBindingsOn(this.firstField);
        executeBindingsOn(this.emailField);
        executeBindingsOn(this.dividerView);
        executeBindingsOn(this.lastField);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, under the lock. After that, any included
        // binding with pending work counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.phoneField.hasPendingBindings())
            return true;
        if (this.firstField.hasPendingBindings())
            return true;
        if (this.emailField.hasPendingBindings())
            return true;
        if (this.dividerView.hasPendingBindings())
            return true;
        if (this.lastField.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment drops other pending bits. 0x100 alone also passes the 0x1c0 test, so
            // a full refresh rebuilds the model texts as well.
            this.dirtyFlags = 0x100L;
        }
        this.phoneField.invalidateAll();
        this.firstField.invalidateAll();
        this.emailField.invalidateAll();
        this.dividerView.invalidateAll();
        this.lastField.invalidateAll();
        super.requestRebind();
    }

    // Marks the changed included binding or observed variable as dirty.
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other field id reaches break and returns
        // false. None of the bits 0x1 to 0x20 passes the masks in executeBindings, so such a
        // change only leads to the pass that flushes the included bindings.
        switch (localFieldId) {
            case 0 : {
                ContentBinding changedDivider = (ContentBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1 : {
                IconLabelBinding changedField = (IconLabelBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 2 : {
                IconLabelBinding changedField = (IconLabelBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 3 : {
                IconLabelBinding changedField = (IconLabelBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
            case 4 : {
                IconLabelBinding changedField = (IconLabelBinding) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            }
            case 5 : {
                SearchParkingViewModel changedViewModel = (SearchParkingViewModel) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Every included binding must be listed here as well as in invalidateAll(), hasPendingBindings() and the calls at the end
     * of i(). If one is left out, it misses the owner, refreshes or passes.
     */
    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.phoneField.setLifecycleOwner(lifecycleOwner);
        this.firstField.setLifecycleOwner(lifecycleOwner);
        this.emailField.setLifecycleOwner(lifecycleOwner);
        this.dividerView.setLifecycleOwner(lifecycleOwner);
        this.lastField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 17 and 22 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setButtonModel((BookingState.Standard) variable);
        } else if (22 == variableId) {
            setHeaderModel((BookingTextFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
