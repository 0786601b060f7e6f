/*
 * Two-way binds a registration form to a RegisterUserViewModel. Five LiveData values of its form
 * component feed four input fields and a checkbox, and five inverse listeners write user edits
 * back into the same LiveData. An included spinner binding receives the same view model and is
 * rebound, invalidated and given the lifecycle owner together with this one. Each source has one
 * bit in dirtyFlags; observers and setFormState set bits, and executeBindings takes and clears
 * them under the lock, re-reads only the affected LiveData and pushes only those values. Until
 * setFormState is called, every field receives null.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.usermanagement.viewmodel.RegisterUserViewModel;
import app.ui.input.InputFieldTextKt;
import viewutil.ViewUtils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldevex.common.ui.widget.NewInputField;

public final class PhoneRegistrationBinding extends ContactFormBinding {
    /**
     * One included layout: layout_registration_phone_input goes into slot 7, inside the view at
     * slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 8 through 13.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each inverse listener is created once with the binding and attached in a pass where bit 128
     * is set.
     */
    public final InverseBindingListener checkedListener = new CheckedListener();
    public final InverseBindingListener primaryTextListener = new PrimaryTextListener();
    public final InverseBindingListener secondaryTextListener = new SecondaryTextListener();
    public final InverseBindingListener tertiaryTextListener = new TertiaryTextListener();
    public final InverseBindingListener quaternaryTextListener = new QuaternaryTextListener();
    /**
     * Bits: 1 consent, 2 postcode, 4 last name, 8 email and 16 first name LiveData; 32 formState;
     * 64 the included binding; 128 full invalidation.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_registration_phone_input"}, new int[]{7}, new int[]{R.layout.layout_registration_phone_input});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.collapsingToolbarLayout, 8);
        sparseIntArray.put(R.id.header_toolbar, 9);
        sparseIntArray.put(R.id.fragment_scroll_view, 10);
        sparseIntArray.put(R.id.onboardingNewUserHeading, 11);
        sparseIntArray.put(R.id.toolbar_text, 12);
        sparseIntArray.put(R.id.toolbar_title, 13);
    }

    public PhoneRegistrationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, including the included layout's binding at slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PhoneRegistrationBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root coordinator layout; slot 7 holds the included SpinnerFieldBinding
        // rather than a view.
        super(bindingComponent, root, (AppCompatButton) bindings[11], (AppCompatCheckBox) bindings[6], (CollapsingToolbarLayout) bindings[8], (CoordinatorLayout) bindings[0], (NewInputField) bindings[4], (NewInputField) bindings[2], (NewInputField) bindings[3], (NewInputField) bindings[5], (SpinnerFieldBinding) bindings[7], (NestedScrollView) bindings[10], (Toolbar) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        this.dirtyFlags = -1;
        this.termsCheckBox.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.phoneField.setTag(null);
        this.emailField.setTag(null);
        ViewDataBinding includedBinding = this.addressSection;
        if (includedBinding != null) {
            // Makes this binding the container of the included one, so the included binding's
            // rebind requests go through this binding.
            setContainedBinding(includedBinding);
        }
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // Sets bit 128 and invalidates the included binding, so the first pass installs the
        // listeners and reads every source.
        invalidateAll();
    }

    @Override // app.ui.binding.ContactFormBinding
    public final void setFormState(RegisterUserViewModel formState) {
        // Registers formState as observable local field 5 before storing it, so a later
        // whole-object change arrives at onChangeFormState.
        updateRegistration(5, formState);
        this.formState = formState;
        synchronized (this) {
            // Bit 32 is in every LiveData mask, so a new view model re-reads all five values and
            // is passed to the included binding.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean termsAccepted;
        String firstName;
        String email;
        String phoneNumber;
        long dirtyFlags;
        String lastName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterUserViewModel formState = this.formState;
        // Mask 191 is every bit except 64. When only the included binding changed, all values keep
        // their defaults and only executeBindingsOn at the end does any work.
        if ((dirtyFlags & 191) != 0) {
            // Mask 161 is bits 128, 32 and 1. The other four blocks follow the same pattern with
            // their own bit: 162 postcode, 164 last name, 168 email and 176 first name.
            if ((dirtyFlags & 161) != 0) {
                LiveData<Boolean> termsAccepted2 = null;
                if (formState != null) {
                    termsAccepted2 = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getMarketingConsent();
                }
                // Re-registers the observer on the current LiveData; passing null drops the
                // previous observation, so a replaced view model stops feeding local field 0.
                updateLiveDataRegistration(0, termsAccepted2);
                // safeUnbox turns a null value into false, and XOR with false leaves the value
                // unchanged. Example: a LiveData holding null leaves the checkbox unchecked.
                boolean temp = ViewDataBinding.safeUnbox(termsAccepted2 != null ? termsAccepted2.getValue() : null);
                termsAccepted = false ^ temp;
            } else {
                termsAccepted = false;
            }
            if ((dirtyFlags & 162) != 0) {
                LiveData<String> phoneNumber2 = null;
                if (formState != null) {
                    // The phone field is fed from the component's getPostcode LiveData.
                    phoneNumber2 = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getPostcode();
                }
                updateLiveDataRegistration(1, phoneNumber2);
                if (phoneNumber2 != null) {
                    phoneNumber = phoneNumber2.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 164) != 0) {
                LiveData<String> lastName2 = null;
                if (formState != null) {
                    lastName2 = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getLastName();
                }
                updateLiveDataRegistration(2, lastName2);
                if (lastName2 != null) {
                    lastName = lastName2.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 168) != 0) {
                LiveData<String> email2 = null;
                if (formState != null) {
                    email2 = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getEmail();
                }
                updateLiveDataRegistration(3, email2);
                if (email2 != null) {
                    email = email2.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 176) != 0) {
                LiveData<String> firstName2 = null;
                if (formState != null) {
                    firstName2 = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getFirstName();
                }
                updateLiveDataRegistration(4, firstName2);
                if (firstName2 != null) {
                    firstName = firstName2.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
        } else {
            termsAccepted = false;
            firstName = null;
            email = null;
            phoneNumber = null;
            lastName = null;
        }
        if ((dirtyFlags & 161) != 0) {
            CompoundButton button = this.termsCheckBox;
            // Only changes the checkbox when its state differs, so rebinding the same value makes
            // no view call.
            if (button.isChecked() != termsAccepted) {
                button.setChecked(termsAccepted);
            }
        }
        // Only invalidateAll sets bit 128, so listeners are attached in the first pass and after a
        // full invalidation, not on every value change.
        if ((dirtyFlags & 128) != 0) {
            AppCompatCheckBox appCompatCheckBox = this.termsCheckBox;
            InverseBindingListener listener = this.checkedListener;
            if (listener == null) {
                appCompatCheckBox.setOnCheckedChangeListener(null);
            } else {
                // Every check change, whether made by the user or by the binding, calls
                // CheckedListener, which writes isChecked into the consent LiveData.
                appCompatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange());
            }
            // Each field's edits reach its own listener: first name, last name, phone and email,
            // in that order.
            InputFieldTextKt.setTextWatcher(this.firstNameField, null, this.primaryTextListener);
            InputFieldTextKt.setTextWatcher(this.lastNameField, null, this.secondaryTextListener);
            InputFieldTextKt.setTextWatcher(this.phoneField, null, this.tertiaryTextListener);
            InputFieldTextKt.setTextWatcher(this.emailField, null, this.quaternaryTextListener);
            ViewUtils.bindContainer(this.mboundView1);
        }
        if ((dirtyFlags & 176) != 0) {
            // Text is pushed only for fields whose bit is set. Example: a first-name LiveData
            // change sets bit 16, which matches only mask 176, so the other three fields are left
            // alone.
            InputFieldTextKt.setTextIfChanged(this.firstNameField, firstName);
        }
        if ((dirtyFlags & 164) != 0) {
            InputFieldTextKt.setTextIfChanged(this.lastNameField, lastName);
        }
        if ((dirtyFlags & 162) != 0) {
            InputFieldTextKt.setTextIfChanged(this.phoneField, phoneNumber);
        }
        if ((dirtyFlags & 168) != 0) {
            InputFieldTextKt.setTextIfChanged(this.emailField, email);
        }
        if ((dirtyFlags & 160) != 0) {
            // Bits 32 or 128 hand the current view model, or null, to the included binding.
            this.addressSection.setSpinnerViewModel(formState);
        }
        // Runs the included binding's pending work on every pass, including passes where only bit
        // 64 was set.
        executeBindingsOn(this.addressSection);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has work.
        return this.addressSection.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 128, which every mask matches, so the next pass reads
            // everything.
            this.dirtyFlags = 128;
        }
        this.addressSection.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations: 0 to 4 are the LiveData values, 5 the view
        // model and 6 the included binding. Returning true asks the library for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFormStateTermsAccepted((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFormStateComponentPhoneNumber((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFormStateLastName((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFormStateComponentEmail((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFormStateComponentFirstName((MutableLiveData) object, fieldId);
            case 5:
                return onChangeFormState((RegisterUserViewModel) object, fieldId);
            case 6:
                return onChangeAddressSection((SpinnerFieldBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only with a lifecycle owner, so passing it on lets the included
        // binding observe its own LiveData too.
        this.addressSection.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeFormState(RegisterUserViewModel FormState, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks bit 32; property-level ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeAddressSection(SpinnerFieldBinding AddressSection, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 is outside mask 191, so this leads only to executeBindingsOn for the included
            // binding.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeFormStateTermsAccepted(MutableLiveData<Boolean> FormStateTermsAccepted, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Each LiveData handler sets the one bit whose mask re-reads that value in
            // executeBindings.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFormStateComponentPhoneNumber(MutableLiveData<String> FormStateComponentPhoneNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFormStateLastName(MutableLiveData<String> FormStateLastName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFormStateComponentEmail(MutableLiveData<String> FormStateComponentEmail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFormStateComponentFirstName(MutableLiveData<String> FormStateComponentFirstName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Inverse of the email binding: copies emailField's text into the component's email LiveData
     * when formState and that LiveData are both non-null.
     */
    public final class QuaternaryTextListener implements InverseBindingListener {
        QuaternaryTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            PhoneRegistrationBinding phoneRegistrationBinding = PhoneRegistrationBinding.this;
            String textString = InputFieldTextKt.getTextString(phoneRegistrationBinding.emailField);
            RegisterUserViewModel formState = phoneRegistrationBinding.formState;
            if (formState != null) {
                MutableLiveData<String> strMutableLiveData = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getEmail();
                if (strMutableLiveData != null) {
                    // setValue has to run on the main thread, as LiveData requires.
                    strMutableLiveData.setValue(textString);
                }
            }
        }
    }

    /**
     * Writes the password field's text into formComponent.postcode, which the form sends as the password; does nothing while formState
     * or that LiveData is null.
     */
    public final class TertiaryTextListener implements InverseBindingListener {
        TertiaryTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            PhoneRegistrationBinding phoneRegistrationBinding = PhoneRegistrationBinding.this;
            // Reads phoneField, whose text goes to the same getPostcode LiveData that
            // executeBindings pushes back into phoneField under bit 2.
            String textString = InputFieldTextKt.getTextString(phoneRegistrationBinding.phoneField);
            RegisterUserViewModel formState = phoneRegistrationBinding.formState;
            if (formState != null) {
                MutableLiveData<String> strMutableLiveData = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getPostcode();
                if (strMutableLiveData != null) {
                    strMutableLiveData.setValue(textString);
                }
            }
        }
    }

    /**
     * Checkbox counterpart of the text listeners, attached as the checkbox's checked-change listener; does
     * nothing while formState or termsAccepted is null.
     */
    public final class CheckedListener implements InverseBindingListener {
        CheckedListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            PhoneRegistrationBinding phoneRegistrationBinding = PhoneRegistrationBinding.this;
            // Reads the view's current state, so the stored value matches what the checkbox shows.
            boolean isChecked = phoneRegistrationBinding.termsCheckBox.isChecked();
            RegisterUserViewModel formState = phoneRegistrationBinding.formState;
            if (formState != null) {
                MutableLiveData<Boolean> termsAcceptedData = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getMarketingConsent();
                if (termsAcceptedData != null) {
                    termsAcceptedData.setValue(isChecked);
                }
            }
        }
    }

    /**
     * Inverse of the last-name binding: copies lastNameField's text into the getLastName LiveData,
     * and is skipped while formState or the LiveData is null.
     */
    public final class SecondaryTextListener implements InverseBindingListener {
        SecondaryTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            PhoneRegistrationBinding phoneRegistrationBinding = PhoneRegistrationBinding.this;
            String textString = InputFieldTextKt.getTextString(phoneRegistrationBinding.lastNameField);
            RegisterUserViewModel formState = phoneRegistrationBinding.formState;
            if (formState != null) {
                MutableLiveData<String> strMutableLiveData = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getLastName();
                if (strMutableLiveData != null) {
                    strMutableLiveData.setValue(textString);
                }
            }
        }
    }

    /**
     * Inverse of the first-name binding: copies firstNameField's text into the getFirstName
     * LiveData, and is skipped while formState or the LiveData is null.
     */
    public final class PrimaryTextListener implements InverseBindingListener {
        PrimaryTextListener() {
        }

        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            PhoneRegistrationBinding phoneRegistrationBinding = PhoneRegistrationBinding.this;
            String textString = InputFieldTextKt.getTextString(phoneRegistrationBinding.firstNameField);
            RegisterUserViewModel formState = phoneRegistrationBinding.formState;
            if (formState != null) {
                MutableLiveData<String> strMutableLiveData = formState.getRegistrationFormComponentViewModelImp$soldevex_app().getFirstName();
                if (strMutableLiveData != null) {
                    strMutableLiveData.setValue(textString);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 34 is the only one this layout accepts; any other id returns false.
        if (34 == variableId) {
            setFormState((RegisterUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
