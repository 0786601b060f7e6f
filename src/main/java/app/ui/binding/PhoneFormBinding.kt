/*
 * Binds a phone-number form to an AddPhoneNumberViewModel in both directions. The view model's
 * selectedDiallingCode and phoneNumber LiveData drive the spinner and the input form, and two
 * inverse listeners write the user's edits back into them. The dirty bits are 1 for a dialling
 * code change, 2 for a phone number change, 4 for a replaced or notifying view model and 8 for a
 * full invalidation. executeBindings refreshes only the views whose bits are set and attaches
 * listeners only on the bit 8 pass. Clicks arrive through ClickCallback ids: 1 builds a dialog for
 * the view model's state and 2 submits the number.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog5.AlertDialogV2
import app.usermanagement.viewmodel.AddPhoneNumberViewModel
import app.viewstate.StateUpdates
import androidx.databinding.adapters.AdapterViewBindingAdapter
import callback.ClickCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.common.ui.widget.InputForm
import com.soldevex.diallingcodes.domain.DiallingCode
import inputbinding.bindTextWatcher
import inputbinding.getFormText
import inputbinding.setFormText
import spinnerbinding.SpinnerBindingAdapter
import com.soldevex.jp.R

/**
 * Implements ClickHandler so that both ClickCallback instances report back to onClickCallback,
 * each with its own id.
 */
class PhoneFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    SpinnerFormBinding(
        bindingComponent,
        root,
        bindings[4] as FloatingActionButton,
        bindings[3] as AppCompatTextView,
        bindings[0] as CoordinatorLayout,
        bindings[2] as InputForm,
        bindings[1] as Spinner,
        bindings.get(8) as AppCompatTextView
    ), ClickCallback.ClickHandler {

    /**
     * Inverse listener that copies form text into phoneNumber; it is created once in init.
     */
    private val textWatcher: PhoneFormTextListener
    /**
     * Id 1 is attached to titleText, and id 2 (submitClickListener) is attached to the fab.
     */
    private var dialogClickListener: ClickCallback
    private val spinnerListener: PhoneFormSpinnerListener
    private var submitClickListener: ClickCallback

    /**
     * Stays -1 only until the invalidateAll in init narrows it to 8.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Collects 11 views: indices 0 to 4 come from tagged views and 5 to 10 from the companion's id
     * map.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex),
    )

    init {
        this.fab.tag = null
        this.titleText.tag = null
        this.coordinatorLayout.tag = null
        this.form.tag = null
        // The listeners are created before invalidateAll at the end of init, so the first bit 8
        // pass attaches listeners that are already assigned.
        this.textWatcher = PhoneFormTextListener()
        this.spinnerListener = PhoneFormSpinnerListener()
        this.dialogClickListener = ClickCallback(this, 1)
        this.spinner.tag = null
        this.submitClickListener = ClickCallback(this, 2)
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }
        this.requestRebind()
    }

    /**
     * Local ids match the registration slots: 0 and 1 come from updateLiveDataRegistration in
     * executeBindings, and 2 comes from updateRegistration in setViewModel.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldChangeId: Int): Boolean {
        return when (localFieldId) {
            0 -> this.onChangeViewModelSelectedDiallingCode(fieldId as MutableLiveData<*>?, fieldChangeId)
            1 -> this.onChangeViewModelPhoneNumber(fieldId as MutableLiveData<*>?, fieldChangeId)
            2 -> this.onChangeViewModel(fieldId as AddPhoneNumberViewModel?, fieldChangeId)
            else -> false
        }
    }

    private fun onChangeViewModelSelectedDiallingCode(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only change id 0, a plain value change, marks the binding dirty; any other change id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 1L

                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPhoneNumber(liveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 2L

                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(viewModel: AddPhoneNumberViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 4L

                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: AddPhoneNumberViewModel?) {
        // Registering the view model as observable slot 2 lets its own notifications set bit 4
        // through onChangeViewModel.
        updateRegistration(2, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // Same id, 34, that setVariable routes to this setter.
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun executeBindings() {
        var value: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var selectedDiallingCode: DiallingCode? = null
        // 15 covers all four bits. 13 is 1|4|8 and 14 is 2|4|8, so each LiveData is read again
        // when its own value, the view model or everything changed. For example, a phone number
        // change alone gives flags 2: 2 and 13 is 0, so the spinner is left alone, while 2 and 14
        // is 2, so only the form text is reset.
        if ((dirtyFlags and 15) != 0L) {
            if ((dirtyFlags and 13) != 0L) {
                val liveData: LiveData<*>? = viewModel?.selectedDiallingCode
                // Moves slot 0 onto the current view model's LiveData; a null view model drops the
                // observer and leaves the code null.
                updateLiveDataRegistration(0, liveData)
                selectedDiallingCode = liveData?.value as DiallingCode?
            }
            if ((dirtyFlags and 14) != 0L) {
                val liveData2: LiveData<*>? = viewModel?.phoneNumber
                updateLiveDataRegistration(1, liveData2)
                value = liveData2?.value as String?
            }
        }
        // Listeners are attached only on a full invalidation, not on every data change.
        if ((dirtyFlags and 8).toInt() != 0) {
            this.fab.setOnClickListener(this.submitClickListener)
            this.titleText.setOnClickListener(this.dialogClickListener)
            bindTextWatcher(form, textWatcher)
            val bListener = this.spinnerListener
            // Only the attribute-changed listener is passed. Each selection change, and a change
            // to nothing selected, therefore calls spinnerListener.onChange, which writes back to
            // the view model.
            this.spinner.setOnItemSelectedListener(
                bListener?.let {
                    AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null,
                        it
                    )
                })
        }
        if ((dirtyFlags and 14) != 0L) {
            setFormText(this.form, value)
        }
        if ((dirtyFlags and 13) != 0L) {
            // With no view model the spinner is given null.
            SpinnerBindingAdapter.setSelectedValue(
                this.spinner,
                selectedDiallingCode
            )
        }
    }

    /**
     * Id 1 comes from a titleText click and id 2 from a fab click; any other id, or a null view
     * model, does nothing.
     */
    override fun onClickCallback(callbackId: Int) {
        val viewModel: AddPhoneNumberViewModel?
        if (callbackId != 1) {
            if (callbackId == 2) {
                viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.submitPhoneNumber()
                }
            }
        } else {
            viewModel = this.viewModel
            if (viewModel != null) {
                val title: Int
                // Comparing with true treats a null value as not submitting, so the footnote then
                // falls back to phone_form_submit.
                if (viewModel.isPhoneNumberSubmitting.value == true) {
                    title = R.string.phone_form_submitting
                } else {
                    title = R.string.phone_form_submit
                }
                val titleRes: Int = title
                val builder = AlertDialogV2.Builder()
                builder.messageRes = R.string.phone_form_dialog_message
                builder.footnoteRes = titleRes
                builder.negativeButtonRes = R.string.phone_form_dialog_dismiss
                builder.negativeHandler = null
                // No dialog is shown here: the builder is handed to the view model's state through
                // StateUpdates.
                StateUpdates.DefaultImpls.setBuilderState(viewModel, builder)
            }
        }
    }

    /**
     * Inverse listener for the form: reads its text through getFormText and stores it in
     * phoneNumber, and does nothing when the view model is missing.
     */
    private inner class PhoneFormTextListener : InverseBindingListener {
        override fun onChange() {
            val formText: String? = getFormText(this@PhoneFormBinding.form)
            val viewModel = this@PhoneFormBinding.viewModel
            if (viewModel != null) {
                val viewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull: MutableLiveData<String>? =
                    viewModel.phoneNumber
                if (viewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull != null) {
                    viewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull.value =
                        formText
                }
            }
        }
    }

    /**
     * Inverse listener for the spinner. selectedItem is null when nothing is selected, and that
     * null is stored in selectedDiallingCode.
     */
    private inner class PhoneFormSpinnerListener : InverseBindingListener {
        override fun onChange() {
            val diallingCode: DiallingCode? = spinner.getSelectedItem() as DiallingCode?
            val viewModel = this@PhoneFormBinding.viewModel
            if (viewModel != null) {
                val viewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull: MutableLiveData<DiallingCode>? =
                    viewModel.selectedDiallingCode
                if (viewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull != null) {
                    viewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull.value = diallingCode
                }
            }
        }
    }

    companion object {
        /**
         * Views with these ids go into binding slots 5 to 10; slot 8 is the last text view passed
         * to the base class.
         */
        private val viewIdToIndex = SparseIntArray().apply {
            put(R.id.form_screen_view_4, 5)
            put(R.id.loyal, 6)
            put(R.id.form_screen_view_6, 7)
            put(R.id.subtitle_text_3, 8)
            put(R.id.form_screen_view_7, 9)
            put(R.id.form_screen_view_8, 10)
        }
    }

    /**
     * Only variable id 34 is accepted, and it is routed to setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as AddPhoneNumberViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
