/*
 * Two-way data binding for a personal-details form with first name, surname, email and phone
 * inputs, an opt-in checkbox, two buttons and three included layouts. Setting either model, or any
 * observed LiveData changing, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits, reads only the values whose bits are set, and writes them to the
 * views. Edits flow the other way: the text watchers and the checkbox listener call the inverse
 * listeners, which write into the details model's LiveData, and clicks route through handleClick
 * to the details model.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.booking3.NameFormatter;
import checkout.state.PersonalDetailsFieldState;
import app.profile.ProfileScreenModel;
import app.registration.RegistrationFormComponent;
import app.callback.ClickHandler;
import app.ui.input.InputFieldTextKt;
import app.ui.model.ButtonConfig;
import app.ui.state.ScreenMode;
import app.usermanagement.UserDetailsViewModel;
import app.view.binding.BackgroundBindings;
import com.soldevex.common.ui.widget.NewInputField;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

public final class UserProfileBinding extends CheckoutDetailsBinding implements ClickHandler.Listener {
    /**
     * sIncludes records which slots hold included layouts, and sViewsWithIds maps view ids to
     * binding slots. Both are filled once in the static block and read by mapBindings in the
     * public constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The three handlers are built with ids 3, 2 and 1. handleClick receives that id, so the id,
     * not the field, decides which model method runs.
     */
    public final ClickHandler cancelClickListener;
    public final ClickHandler secondClickListener;
    public final ClickHandler firstClickListener;

    /**
     * Inverse listener for the checkbox: it stores the negation of the checked state in the
     * opt-out LiveData, so checked means not opted out. It does nothing while the model or its
     * LiveData is null.
     */
    public final androidx.databinding.InverseBindingListener toggleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = optInCheckBox.isChecked();
            final RegistrationFormComponent vm = priceModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = vm.getOptOut();
                if (liveData != null) {
                    liveData.setValue(!checked);
                }
            }
        }
    };

    /**
     * When the name field's text watcher fires, this pushes the field's text into the model's
     * first-name LiveData; a null model or LiveData drops the edit. The surname, email and phone
     * listeners below follow the same pattern with their own field and LiveData.
     */
    public final androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = InputFieldTextKt.getTextString(nameField);
            final RegistrationFormComponent vm = priceModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.getFirstName();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    public final androidx.databinding.InverseBindingListener surnameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = InputFieldTextKt.getTextString(surnameField);
            final RegistrationFormComponent vm = priceModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.getLastName();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    public final androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = InputFieldTextKt.getTextString(emailField);
            final RegistrationFormComponent vm = priceModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.getEmail();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    /**
     * Writes into getPhoneNumber, the same LiveData that executeBindings reads under bit 0x8.
     * Together they form the two-way link for the phone field.
     */
    public final androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final String value = InputFieldTextKt.getTextString(phoneField);
            final RegistrationFormComponent vm = priceModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> liveData = vm.getPhoneNumber();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    // bit set of pending binding changes
    public long dirtyFlags = -1L;

    static {
        // 23 slots in total: views and included bindings share one bindings array indexed 0 to 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // included layouts: index in the bindings array and layout resource
        sIncludes.setIncludes(8, new String[]{"layout_social_media_button", "layout_or_divider"}, new int[]{16, 17}, new int[]{2131624244, 2131624224});
        // The layout included under slot 14 fills slot 18, which reaches the superclass as the
        // SpinnerFieldBinding. The two included under slot 8 fill slots 16 and 17, passed as the
        // BaseDrawableBinding and the ContentBinding.
        sIncludes.setIncludes(14, new String[]{"layout_registration_phone_input"}, new int[]{18}, new int[]{2131624229});
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views found by id land in slots 19 to 22. Slots 21 and 22 reach the superclass as a
        // button and a text view.
        sViewsWithIds.put(2131428329, 19);
        sViewsWithIds.put(2131428328, 20);
        sViewsWithIds.put(2131429413, 21);
        sViewsWithIds.put(2131429710, 22);
    }

    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 23-element array using the include and
        // id tables; the private constructor then takes every view from that array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast reads a fixed slot, so these indices must stay in step with the tables in the
        // static block. For example, slot 18 must hold the included spinner binding or the cast
        // fails.
        super(bindingComponent, root
                , (BaseDrawableBinding) bindings[16]
                , (AppCompatCheckBox) bindings[15]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (AppCompatImageView) bindings[6]
                , (NewInputField) bindings[12]
                , (NewInputField) bindings[10]
                , (NewInputField) bindings[11]
                , (NewInputField) bindings[13]
                , (SpinnerFieldBinding) bindings[18]
                , (ProgressBar) bindings[7]
                , (ContentBinding) bindings[17]
                , (LinearLayout) bindings[1]
                , (AppCompatButton) bindings[21]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        // Registers the header include as a child binding of this one, and skips this when the
        // include is null.
        if (includeCardHeader != null) setContainedBinding(includeCardHeader);
        // Tags are cleared on each mapped view once it sits in its slot.
        this.optInCheckBox.setTag(null);
        this.accountLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.nameField.setTag(null);
        this.surnameField.setTag(null);
        this.emailField.setTag(null);
        this.phoneField.setTag(null);
        if (spinnerField != null) spinnerField.y = this;
        this.progressBar.setTag(null);
        if (contentInclude != null) contentInclude.y = this;
        ((LinearLayout) bindings[0]).setTag(null);
        // rootLayout is the only view field declared in this class; it comes from slot 2.
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.emailText.setTag(null);
        this.fullNameText.setTag(null);
        this.phoneText.setTag(null);
        // Ties the root view to this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        this.cancelClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // invalidateAll() runs last. It sets dirtyFlags to 0x800, which every block of i() tests, so the first
        // pass binds everything, including the click handlers created just above.
        invalidateAll();
    }

    /**
     * Stores the view model, marks bit 0x200 and notifies property 29, the id that setVariable
     * maps to this setter. The actual view updates wait for executeBindings.
     */
    @Override
    public final void setViewModel(ProfileScreenModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The lock guards dirtyFlags because executeBindings swaps it under the same monitor.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setDetails(UserDetailsViewModel priceModel) {
        // Follows the same pattern as setViewModel, with bit 0x400 and property id 34. Bit 0x400
        // appears in every mask except 0xa00 and 0x800, so a new details model rereads each
        // LiveData and re-registers its observer.
        this.priceModel = priceModel;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Unknown ids match no case and do nothing, and each case ignores the click when no
        // details model is set. For example, the header's cancel handler carries id 3 and ends in
        // onCancelClick.
        switch (sourceId) {
            case 1: {
                final UserDetailsViewModel vm = priceModel;
                if (vm != null) {
                    vm.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                final UserDetailsViewModel vm = priceModel;
                if (vm != null) {
                    vm.onSecondaryButtonClick();
                }
                break;
            }
            case 3: {
                final UserDetailsViewModel vm = priceModel;
                if (vm != null) {
                    vm.onCancelClick();
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes. Bits: 0x1 email, 0x2 last name, 0x4 content include, 0x8 phone,
     * 0x10 opt-out, 0x20 state, 0x40 card header, 0x80 first name, 0x100 spinner, 0x200 view
     * model, 0x400 details model, 0x800 full rebind from invalidateAll(). Each mask below is an OR of these;
     * for example, 0xc01 = 0x800 | 0x400 | 0x1 for the email field.
     */
    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so bits set by a change that arrives
        // mid-pass stay for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both models are read once, so the whole pass works with one view model and one details
        // model even if a setter runs meanwhile.
        ProfileScreenModel vm = this.viewModel;
        UserDetailsViewModel priceModel = this.priceModel;
        // 0xe20 is 0x800 | 0x400 | 0x200 | 0x20: a full rebind, either model, or the state
        // LiveData.
        long stateFlags = dirtyFlags & 0xe20L;
        CharSequence phoneLabel;
        CharSequence nameLabel;
        CharSequence secondaryText;
        ButtonConfig buttonConfig;
        // The formatter text is needed only when the view-model or full-rebind bit is set, because
        // the block that applies it tests 0xa00. With only the state bit set, the nulls chosen
        // here are never written.
        if (stateFlags != 0L && (dirtyFlags & 0xa00L) != 0L && vm != null) {
            phoneLabel = vm.formatter.formatText(2132084736, 2132084737);
            nameLabel = vm.formatter.formatText(2132084731, 2132084732);
            secondaryText = vm.formatter.getSecondaryText();
            buttonConfig = vm.formatter.getButtonConfig();
        } else {
            nameLabel = null;
            secondaryText = null;
            phoneLabel = null;
            buttonConfig = null;
        }
        String lastNameValue;
        boolean phoneInputVisible;
        boolean optInChecked;
        String userEmail;
        boolean activeState;
        int accountLayoutVisibility;
        String firstNameValue;
        String userPhone;
        int progressBarVisibility;
        boolean editPhoneState;
        int userLayoutVisibility;
        int editableVisibility;
        String fullName;
        String phoneValue;
        String emailValue;
        // 0xebb is 0x800 | 0x400 | 0x200 | 0x80 | 0x20 | 0x10 | 0x8 | 0x2 | 0x1: every LiveData
        // bit plus both models and full rebind. It leaves out 0x4, 0x40 and 0x100, the bits of the
        // included layouts.
        if ((dirtyFlags & 0xebbL) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getEmail();
                } else {
                    liveData = null;
                }
                // Observes the email LiveData as local field 0, the slot that onFieldChange routes
                // to onChangeEmail, which sets bit 0x1.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    emailValue = (String) liveData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getLastName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    lastNameValue = (String) liveData.getValue();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getPhoneNumber();
                } else {
                    liveData = null;
                }
                // phoneInputVisible starts out true on every path; only the 0xc20 block further
                // down can turn it false.
                phoneInputVisible = true;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    phoneValue = (String) liveData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneInputVisible = true;
                phoneValue = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getOptOut();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a null Boolean into false, so a missing opt-out value leaves the
                // box checked, while an opt-out of true clears it.
                optInChecked = !androidx.databinding.ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                optInChecked = false;
            }
            PersonalDetailsFieldState state;
            // The state block runs for 0xe20, which includes the view-model bit 0x200, so a new
            // view model alone recomputes fullName.
            if (stateFlags != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    state = (PersonalDetailsFieldState) liveData.getValue();
                } else {
                    state = null;
                }
                User user;
                if (state != null) {
                    user = state.getUser();
                } else {
                    user = null;
                }
                if (vm != null) {
                    // fullName needs both a view model and the user from state; with no view model
                    // it stays null even when the user is known.
                    fullName = NameFormatter.fullName(user);
                } else {
                    fullName = null;
                }
                // rootLayout shows only when the state holds a user. For example, a null state
                // gives a null user, so rootLayout is GONE and null is written to the email and
                // phone text.
                if ((dirtyFlags & 0xc20L) != 0L) {
                    boolean hasUser = user != null;
                    if (hasUser) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                    if (user != null) {
                        userPhone = user.getPhoneNumber();
                        userEmail = user.getEmail();
                    } else {
                        userEmail = null;
                        userPhone = null;
                    }
                    userLayoutVisibility = hasUser ? View.VISIBLE : View.GONE;
                } else {
                    userEmail = null;
                    userPhone = null;
                    userLayoutVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    boolean loading;
                    boolean editableState;
                    // A null state counts as neither loading nor editable, so the progress bar,
                    // phoneLayout and phoneText all go GONE.
                    if (state != null) {
                        loading = state.isLoading();
                        editableState = state.isEditableState();
                    } else {
                        loading = false;
                        editableState = false;
                    }
                    if (loading) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                    if (editableState) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                    progressBarVisibility = loading ? View.VISIBLE : View.GONE;
                    editableVisibility = editableState ? View.VISIBLE : View.GONE;
                } else {
                    progressBarVisibility = View.VISIBLE;
                    editableVisibility = View.VISIBLE;
                }
            } else {
                fullName = null;
                state = null;
                userEmail = null;
                userPhone = null;
                userLayoutVisibility = View.VISIBLE;
                progressBarVisibility = View.VISIBLE;
                editableVisibility = View.VISIBLE;
            }
            // The mode comes from the details model, while the checks run on the state. With no
            // state, both flags are false and accountLayout goes GONE.
            if ((dirtyFlags & 0xc20L) != 0L) {
                ScreenMode mode;
                if (priceModel != null) {
                    mode = priceModel.getMode();
                } else {
                    mode = null;
                }
                if (state != null) {
                    activeState = state.isActiveState(mode);
                    editPhoneState = state.isEditPhoneState(mode);
                } else {
                    editPhoneState = false;
                    activeState = false;
                }
                if (activeState) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
                if (editPhoneState) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
                accountLayoutVisibility = activeState ? View.VISIBLE : View.GONE;
            } else {
                editPhoneState = false;
                accountLayoutVisibility = View.VISIBLE;
                activeState = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.LiveData liveData;
                if (priceModel != null) {
                    liveData = priceModel.getFirstName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    firstNameValue = (String) liveData.getValue();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
        } else {
            // This branch is reached when no pending bit falls in 0xebb, that is, when only
            // include bits or none are set. Every view block below tests a mask that overlaps
            // 0xebb, so none of these defaults is ever written.
            phoneInputVisible = true;
            firstNameValue = null;
            progressBarVisibility = View.VISIBLE;
            userPhone = null;
            editableVisibility = View.VISIBLE;
            phoneValue = null;
            lastNameValue = null;
            userLayoutVisibility = View.VISIBLE;
            accountLayoutVisibility = View.VISIBLE;
            optInChecked = false;
            userEmail = null;
            emailValue = null;
            editPhoneState = false;
            fullName = null;
            activeState = false;
        }
        int phoneInputVisibility;
        // For example, with editPhoneState false and activeState true, phoneInputVisible becomes
        // true and the visibility is VISIBLE; with both false it is GONE. The result is applied to
        // emailLayout.
        if ((dirtyFlags & 0xc20L) != 0L) {
            // the phone input shows while editing the phone or in the active state
            if (!editPhoneState) {
                phoneInputVisible = activeState;
            }
            if (phoneInputVisible) {
                dirtyFlags |= 2097152L;
            } else {
                dirtyFlags |= 1048576L;
            }
            phoneInputVisibility = phoneInputVisible ? View.VISIBLE : View.GONE;
        } else {
            phoneInputVisibility = View.VISIBLE;
        }
        // 0xa00 is 0x800 | 0x200. The header button config, the two field labels and the secondary
        // button text depend only on the view model.
        if ((dirtyFlags & 0xa00L) != 0L) {
            includeCardHeader.setButtonConfig(buttonConfig);
            InputFieldTextKt.setLabel(nameField, nameLabel);
            InputFieldTextKt.setLabel(phoneField, phoneLabel);
            TextViewBindingAdapter.setText(secondaryButton, secondaryText);
        }
        // Only invalidateAll() sets 0x800, so the icon, listeners and text watchers are attached once per full
        // rebind, not on every change.
        if ((dirtyFlags & 0x800L) != 0L) {
            includeCardHeader.setIcon(androidx.appcompat.content.res.AppCompatResources.a(this.i.getContext(), 2131231266));
            includeCardHeader.setClickListener(cancelClickListener);
            optInCheckBox.setOnCheckedChangeListener(toggleListener == null ? null : new Y2.a_2(toggleListener));
            InputFieldTextKt.setTextWatcher(nameField, null, nameListener);
            InputFieldTextKt.setTextWatcher(surnameField, null, surnameListener);
            InputFieldTextKt.setTextWatcher(emailField, null, emailListener);
            InputFieldTextKt.setTextWatcher(phoneField, null, phoneListener);
            BackgroundBindings.applyTintedBackground(primaryButton);
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        // The checkbox is written only when its current state differs from the bound value.
        if ((dirtyFlags & 0xc10L) != 0L) {
            CompoundButton checkBox = optInCheckBox;
            if (checkBox.isChecked() != optInChecked) {
                checkBox.setChecked(optInChecked);
            }
        }
        // All state-derived visibilities are applied together. accountLayout follows activeState,
        // emailLayout follows the phone-input rule, phoneLayout and phoneText follow the editable
        // flag, progressBar follows the loading flag and rootLayout follows the user.
        if ((dirtyFlags & 0xc20L) != 0L) {
            accountLayout.setVisibility(accountLayoutVisibility);
            emailLayout.setVisibility(phoneInputVisibility);
            phoneLayout.setVisibility(editableVisibility);
            progressBar.setVisibility(progressBarVisibility);
            rootLayout.setVisibility(userLayoutVisibility);
            TextViewBindingAdapter.setText(emailText, userEmail);
            TextViewBindingAdapter.setText(phoneText, userPhone);
            phoneText.setVisibility(editableVisibility);
        }
        // Each input is refreshed only for its own bit or a model change. Typing in one field
        // travels through its watcher, inverse listener and LiveData and sets only that field's
        // bit, so the other fields are left untouched.
        if ((dirtyFlags & 0xc80L) != 0L) {
            InputFieldTextKt.setTextIfChanged(nameField, firstNameValue);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            InputFieldTextKt.setTextIfChanged(surnameField, lastNameValue);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            InputFieldTextKt.setTextIfChanged(emailField, emailValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            InputFieldTextKt.setTextIfChanged(phoneField, phoneValue);
        }
        // The spinner include gets the details model whenever a new details model or a full rebind
        // is pending.
        if ((dirtyFlags & 0xc00L) != 0L) {
            spinnerField.setSpinnerViewModel(priceModel);
        }
        // This uses 0xe20 rather than 0xc20 because fullName also depends on the view model.
        if ((dirtyFlags & 0xe20L) != 0L) {
            TextViewBindingAdapter.setText(fullNameText, fullName);
        }
        // The three includes flush their own pending work at the end of every pass, after this
        // binding has handed them new values.
        includeCardHeader.executePendingBindings();
        contentInclude.executePendingBindings();
        spinnerField.executePendingBindings();
    }

    /**
     * Requests a full rebind. dirtyFlags is replaced, not OR'ed, with 0x800, which every block of
     * i() tests, and invalidateAll() is also called on each included binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2048L;
        }
        // Each include is invalidated too, so the full rebind reaches their views; requestRebind
        // then schedules the pass.
        includeCardHeader.invalidateAll();
        contentInclude.invalidateAll();
        spinnerField.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding has any bit set or any of the three includes
        // does; the first true found returns early.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (includeCardHeader.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (spinnerField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routing uses the local field slot given at registration, and each handler sets its
        // matching bit. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLastName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeContentInclude((ContentBinding) object, fieldId);
            case 3 :
                return onChangePhoneNumber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeOptOut((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeState((androidx.lifecycle.MutableLiveData<PersonalDetailsFieldState>) object, fieldId);
            case 6 :
                return onChangeIncludeCardHeader((BaseDrawableBinding) object, fieldId);
            case 7 :
                return onChangeFirstName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeSpinnerField((SpinnerFieldBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<String> email, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone. For example, an email LiveData update arrives with slot 0 and fieldId 0, sets bit
        // 0x1, and the next pass rewrites only emailField.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeLastName(androidx.lifecycle.MutableLiveData<String> lastName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeContentInclude(ContentBinding content, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangePhoneNumber(androidx.lifecycle.MutableLiveData<String> phoneNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeOptOut(androidx.lifecycle.MutableLiveData<Boolean> optOut, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeState(androidx.lifecycle.MutableLiveData<PersonalDetailsFieldState> state, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeIncludeCardHeader(BaseDrawableBinding cardHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeFirstName(androidx.lifecycle.MutableLiveData<String> firstName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeSpinnerField(SpinnerFieldBinding spinner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the three includes as well, so their LiveData observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeCardHeader.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
        spinnerField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 29 and 34 are the same ids that notifyPropertyChanged uses in the two setters. Any other
        // id is left unset and reported with false.
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((ProfileScreenModel) variable);
        } else if (34 == variableId) {
            setDetails((UserDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
